/*
 * Connects the box view to a BoxModelImpl it creates itself and keeps both for its lifetime.
 * getDate shows progress and requests the icon action under HttpPath.WEB_PATH. On any outcome it
 * cancels progress before either refreshing the view with the entries or showing the failure text.
 */
package com.dradatra.hqj.view.acti.box.presenter;

import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.view.acti.box.been.Box;
import com.dradatra.hqj.view.acti.box.contract.BoxContract;
import com.dradatra.hqj.view.acti.box.model.BoxModelImpl;
import com.dradatra.hqj.view.acti.box.model.OnRequestListemer;

public class BoxPresenterImpl implements BoxContract.Presenter {
    private BoxContract.Model model;
    private BoxContract.View view;


    /**
     * The view comes from the caller, while the model is always a new BoxModelImpl.
     */
    public BoxPresenterImpl(BoxContract.View view) {
        this.view = view;
        model = new BoxModelImpl();
    }

    @Override
    public void showUI() {
        view.showUI();
    }

    @Override
    public void cancleUI() {
        view.cancelUI();
    }

    @Override
    public void getDate() {
        showUI();
        model.getDate(HttpPath.WEB_PATH + "system/bbxicon.action", new OnRequestListemer() {
            @Override
            public void onSuccess(Box date) {
                // Progress is cancelled before the null check, so a parse failure, which also
                // calls onFaluer, makes cancelUI reach the view twice.
                cancleUI();
                // parse failures have already been reported through onFaluer
                if (date == null) {
                    return;
                }
                // Only resultMsg is forwarded, tagged with type 1.
                view.refrash( date.resultMsg, 1);
            }

            @Override
            public void onFaluer(String text) {
                cancleUI();
                view.show(text);
            }
        });
    }

    @Override
    public void resetView() {

    }
}
