/*
 * Shows job rows with a checkbox in a list and keeps at most one job marked primary. The
 * constructor finds the first item flagged primary and records its index as both the current and
 * the original selection. getView binds each row and attaches click handlers to it. Those handlers
 * move the selection and rewrite the primary flag on every item, so the JobData objects passed in
 * are changed in place. resetToOriginalSelection returns to the choice made at construction, and
 * getSelectedJob reports the current one.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galverel.protracker.R;
import com.galverel.protracker.model.JobData;

import java.util.List;

public class GroupInAdapter extends ArrayAdapter<JobData> {
    private Context context;
    /**
     * -1 means no row is selected; any other value is an index into the adapter's items.
     */
    private int selectedPosition = -1;
    /**
     * Stays -1 when no item was primary at construction, and a reset then clears every flag.
     */
    private int originalPrimaryPosition = -1;

    public GroupInAdapter(Context context, int resource, List<JobData> jobDataList) {
        super(context, resource, jobDataList);
        this.context = context;

        // Detect and pre-select existing primary job
        for (int i = 0; i < jobDataList.size(); i++) {
            // Boolean.TRUE.equals treats a null isPrimary as not primary. The loop stops at the
            // first match, so only that item counts as pre-selected.
            if (Boolean.TRUE.equals(jobDataList.get(i).isPrimary())) {
                selectedPosition = i;
                originalPrimaryPosition = i;
                break;
            }
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in its tag, so the views are looked up
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_in_job_list, parent, false);
            holder = new ViewHolder();
            holder.checkBoxPrimary = convertView.findViewById(R.id.checkBoxPrimary);
            holder.jobNameTextView = convertView.findViewById(R.id.jobName);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JobData item = getItem(position);
        if (item != null) {
            if (item.getJobNumber() == null) {
                holder.jobNameTextView.setText(item.getJobName());
            } else {
                // A job numbered 42 named Pump shows as "(42) Pump"; without a number only the
                // name appears.
                holder.jobNameTextView.setText("(" + item.getJobNumber() + ") " + item.getJobName());
            }
        }

        // The divider line is hidden under the last row only.
        if (position == getCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // Set checkbox state
        holder.checkBoxPrimary.setOnCheckedChangeListener(null); // clear previous
        // The checked state comes from selectedPosition, not from the item's own flag. A recycled
        // checkbox therefore always matches the current selection.
        holder.checkBoxPrimary.setChecked(position == selectedPosition);

        // Checkbox click listener
        holder.checkBoxPrimary.setOnClickListener(v -> {
            // The position is captured when the row is bound. Clicking row 2 of 4 sets the flags
            // to false, false, true, false, and notifyDataSetChanged rebinds every row so the
            // other checkboxes uncheck.
            selectedPosition = position;

            // Update data
            for (int i = 0; i < getCount(); i++) {
                JobData job = getItem(i);
                if (job != null) {
                    job.setPrimary(i == selectedPosition);
                }
            }

            notifyDataSetChanged();
        });

        // Row click listener
        convertView.setOnClickListener(v -> {
            // Tapping anywhere on the row has the same effect as tapping its checkbox.
            selectedPosition = position;

            for (int i = 0; i < getCount(); i++) {
                JobData job = getItem(i);
                if (job != null) {
                    job.setPrimary(i == selectedPosition);
                }
            }

            notifyDataSetChanged();
        });

        return convertView;
    }

    public void resetToOriginalSelection() {
        // Both the on-screen selection and the isPrimary flags in the items are restored.
        selectedPosition = originalPrimaryPosition;
        // If no item was primary originally, selectedPosition becomes -1 and every flag is set to
        // false.
        for (int i = 0; i < getCount(); i++) {
            JobData job = getItem(i);
            if (job != null) {
                job.setPrimary(i == selectedPosition);
            }
        }
        notifyDataSetChanged();
    }

    public JobData getSelectedJob() {
        // Returns null while nothing is selected.
        if (selectedPosition != -1) {
            return getItem(selectedPosition);
        }
        return null;
    }

    private static class ViewHolder {
        CheckBox checkBoxPrimary;
        TextView jobNameTextView;
        View line;
    }
}
