/*
 * Shows a list of JobData rows in an Android list or drop-down, each reading the job name followed
 * by the job number in parentheses when one is set. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag and hides the divider line on the final row. getDropDownView
 * inflates a fresh row on every call and sets only the text.
 */
package com.galverel.protracker.ui.dashboard.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galverel.protracker.R;
import com.galverel.protracker.model.JobData;

import java.util.List;

public class JobAdapter extends ArrayAdapter<JobData> {

    /**
     * Kept so both view methods can fetch the layout inflater service.
     */
    private Context context;

    public JobAdapter(Context context, int resource, List<JobData> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in its tag, so the lookups by id run only
        // when a row is first inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_job_list, parent, false);
            holder = new ViewHolder();
            holder.jobNameTextView = convertView.findViewById(R.id.jobName);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JobData jobData = getItem(position);
        // A null item skips the text update, so the row keeps whatever text the recycled view last
        // showed.
        if (jobData != null) {
            // A job named Pour with number 12 reads "Pour (12)"; with a null number it reads just
            // "Pour".
            if (jobData.getJobNumber() == null)
                holder.jobNameTextView.setText(jobData.getJobName());
            else
                holder.jobNameTextView.setText(jobData.getJobName() + " (" + jobData.getJobNumber() + ")");
        }

        // With five items only position 4 hides the divider; the else branch is needed because a
        // recycled view may come from the last position with its line still gone.
        if (position == getCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // No view reuse here: convertView is ignored and a new row is inflated for each drop-down
        // entry.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_job_list, parent, false);
        TextView jobNameTextView = view.findViewById(R.id.jobName);
        JobData jobData = getItem(position);
        if (jobData.getJobNumber() == null)
            jobNameTextView.setText(jobData.getJobName());
        else
            jobNameTextView.setText(jobData.getJobName() + " (" + jobData.getJobNumber() + ")");
        return view;
    }

    private static class ViewHolder {
        TextView jobNameTextView;
        View line;
    }
}
