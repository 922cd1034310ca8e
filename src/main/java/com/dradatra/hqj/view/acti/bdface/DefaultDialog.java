/*
 * Dialog with a title, an optional message and at most one button, inflated from
 * widget_face_dialog. Builder setters only store text and a listener; create() inflates the
 * layout, fills it and returns the dialog. The dialog is made not cancelable, and callers may
 * change that after create().
 */
package com.dradatra.hqj.view.acti.bdface;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.R;

public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context) {
        super(context);
    }

    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String negative;
        private String message;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource text is cast to String, so this works only for plain string resources;
         * getText returns a styled CharSequence for styled text, and the cast would then fail.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The button text and its listener are stored together; calling either overload again
         * replaces both.
         */
        public Builder setNegativeButton(int negative, DialogInterface.OnClickListener listener) {
            this.negative = (String) context.getText(negative);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negative,
                DialogInterface.OnClickListener listener) {
            this.negative = negative;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Call after the setters: the title, message and button text are read once here, so setter
         * calls made later do not change a dialog that was already created.
         */
        public DefaultDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final DefaultDialog dialog = new DefaultDialog(context);
            dialog.setCancelable(false);
            final View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // With no button text the button is hidden. With text but no listener it stays visible
            // and no click handler is set here.
            if (negative != null) {
                ((TextView) layout.findViewById(R.id.dialog_button)).setText(negative);
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_button).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Passes the built dialog and BUTTON_NEGATIVE so the listener
                                    // can dismiss the dialog itself.
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }
            // A null message leaves the message view with whatever text the layout gives it.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
