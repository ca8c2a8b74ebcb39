/*
 * Holds the group-name text view of one inflated row so an adapter can set its text without
 * looking it up again.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrato.criclive.R;

public class GroupNameViewHolder extends RecyclerView.ViewHolder {

    public TextView groupName;

    public GroupNameViewHolder(View itemView) {
        super(itemView);
        groupName = (TextView)itemView.findViewById(R.id.groupName);
    }

}
