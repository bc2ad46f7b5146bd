/*
 * Shows one row per PositionBean.MachineListBean in a RecyclerView, each built from the
 * item_machine_info layout. onCreateViewHolder inflates a row and hands it to MyViewHolder, which
 * looks up the four text views once. onBindViewHolder then fills those views from the entry at the
 * row's position and adds a unit to flow, temperature and pressure. The adapter keeps the caller's
 * list by reference, so edits to that list show up only after the caller notifies the adapter.
 */
package com.ixnotix.haiyuansteam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotix.haiyuansteam.R;
import com.ixnotix.haiyuansteam.data.PositionBean;

import java.util.ArrayList;
import java.util.List;

public class MachineListAdapter extends RecyclerView.Adapter<MachineListAdapter.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * covers that case.
     */
    private List<PositionBean.MachineListBean> list = new ArrayList<>();

    public MachineListAdapter(Context context, List<PositionBean.MachineListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        /*重头戏，这一步的视图绑定*/
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_machine_info, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MachineListAdapter.MyViewHolder myViewHolder, int i) {
        PositionBean.MachineListBean bean = list.get(i);
        myViewHolder.tv_name.setText(bean.getCompany_name());
        // Each value is formatted with %s and its unit appended, so a flow of 12.5 reads "12.5T/h"
        // and a pressure of 0.8 reads "0.8MPa".
        myViewHolder.tv_flow.setText(String.format("%sT/h", bean.getFlow()));
        myViewHolder.tv_temperature.setText(String.format("%s℃", bean.getTemperature()));
        myViewHolder.tv_pressure.setText(String.format("%sMPa", bean.getPressure()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never runs and list.get is never
        // reached.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_flow;
        TextView tv_temperature;
        TextView tv_pressure;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once per holder, so rebinding a recycled row skips
            // findViewById.
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_flow = itemView.findViewById(R.id.tv_flow);
            tv_temperature = itemView.findViewById(R.id.tv_temperature);
            tv_pressure = itemView.findViewById(R.id.tv_pressure);
        }
    }
}
