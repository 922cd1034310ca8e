/*
 * Shows InteractTask rows in a RecyclerView. The item count is the size of the list passed in, and
 * each row is inflated from one layout. The holder finds its six views once, and onBindViewHolder
 * copies one task's values into them. The list is held by reference, so later changes appear only
 * after the caller notifies the adapter.
 */
package com.dradatra.hqj.view.acti.pay.integral;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradatra.R;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
    private List<InteractTask> mInteractTask;

    public TaskAdapter(List<InteractTask> interactTaksList) {
        mInteractTask = interactTaksList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing false keeps the row unattached; RecyclerView adds it itself, while parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_integral_task, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Throws if position is outside the list; getItemCount keeps RecyclerView within its
        // bounds.
        InteractTask interactTask = mInteractTask.get(position);
        holder.taskNameTv.setText(interactTask.getTaskNameTv());        //任务名称
        holder.taskGetIntegral.setText(interactTask.getTaskGetIntegral());  //任务说明
        holder.interactBtn.setProgress(interactTask.getInteractBtn());//进行中按钮
        holder.taskGetNumber.setText(interactTask.getTaskGetNumber());  //获取物物币
        holder.taskGetNumberUp.setText(interactTask.getTaskGetNumberUp());  //达到上限 得物物币
        holder.taskState.setText(interactTask.getTaskState());              //任务状态按钮名称
        // This call follows the earlier setProgress call, so every bound row ends with progress 0,
        // whatever the task's int holds.
        holder.interactBtn.setProgress(0);                                //进行中进度清零
        // Set on every bind so that a recycled holder starts out enabled.
        holder.taskState.setEnabled(true);                                //按钮是否可操作
    }

    @Override
    public int getItemCount() {
        return mInteractTask.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView taskNameTv;
        TextView taskGetIntegral;
        ProgressBar interactBtn;
        TextView taskGetNumber;
        TextView taskGetNumberUp;
        Button taskState;

        public ViewHolder(View view) {
            super(view);
            taskNameTv = view.findViewById(R.id.task_name_tv);            //任务名称
            taskGetIntegral = view.findViewById(R.id.task_get_integral);  //任务说明
            interactBtn = view.findViewById(R.id.interact_btn);           //进行中按钮
            taskGetNumber = view.findViewById(R.id.task_get_number);      //获取物物币
            taskGetNumberUp = view.findViewById(R.id.task_get_number_up); //达到上限 得物物币
            taskState = view.findViewById(R.id.task_state);


        }
    }
}
