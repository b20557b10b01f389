/*
 * Feeds a two-level expandable list from an ordered list of group titles and a map from each title
 * to its child strings. A position from the list widget becomes data in two steps: the group title
 * is read at the group position, then that title is looked up in the map to reach the child list.
 * Ids are just positions. Row views are reused when the widget hands one back and otherwise
 * inflated from list_group or list_item, then filled with the header or child text.
 */
package com.velrabex.scanner.free;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrabex.scanner.clone.R;

import java.util.HashMap;
import java.util.List;

class ExpandableMenuAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to obtain the layout inflater service when a row has to be inflated.
     */
    private Context context;
    private List<String> groups;
    /**
     * Keyed by group title, so every entry of groups needs a key here; HashMap.get returns null
     * for a missing title, and getChild and getChildrenCount then throw NullPointerException. Two
     * groups with the same title share one child list.
     */
    private HashMap<String, List<String>> children;

    ExpandableMenuAdapter(Context context, List<String> groups, HashMap<String, List<String>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.children.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, matching hasStableIds returning false, so an id names a slot
        // rather than a particular child string.
        return childPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // Inflate only when no recycled row is offered; a reused row already holds lblListItem and
        // just gets new text.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.lblListItem);

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.children.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        ImageView imgArrow = convertView.findViewById(R.id.imgArrow);
        // Bold is set on every bind rather than once, so a recycled header always ends up bold
        // whatever state it arrives in.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        // The arrow is set on every bind because a recycled header may still show the other state:
        // up_arrow when the group is open, down_arrow when it is closed.
        imgArrow.setImageResource(isExpanded ? R.drawable.up_arrow : R.drawable.down_arrow);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
