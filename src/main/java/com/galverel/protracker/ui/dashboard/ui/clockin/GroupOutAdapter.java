package com.galverel.protracker.ui.dashboard.ui.clockin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;
import com.galverel.protracker.model.GroupEntry;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Splits a fixed number of available minutes among GroupEntry rows, each holding hours, minutes
 * and a percentage as strings. Each ViewHolder installs text watchers once. They write edits into
 * the entry at the holder's current position and then derive the counterpart: a time edit sets the
 * percentage, and a percentage edit sets the hours and minutes. A single isUpdating flag, shared
 * by all holders, mutes the watchers while the adapter writes into the fields itself. After each
 * derived change the listener receives the formatted total, the summed hours and minutes, and the
 * adjusted percentage.
 */
public class GroupOutAdapter extends RecyclerView.Adapter<GroupOutAdapter.ViewHolder> {

    private final Context context;
    private final List<GroupEntry> groupList;
    /**
     * Set only around the adapter's own setText calls, so afterTextChanged returns early instead
     * of looping back into another recompute.
     */
    private boolean isUpdating = false;
    /**
     * The minute count that 100% stands for. It is the divisor when a time is turned into a
     * percentage.
     */
    private int TOTAL_AVAILABLE_MINUTES;
    private final OnTimeChangedListener listener;
    private final Typeface boldFont, regularFont;

    public interface OnTimeChangedListener {
        void onTimeChanged(String formattedTotalTime, int totalHours, int totalMinutes, int totalPercentage);
    }

    public GroupOutAdapter(Context context, List<GroupEntry> groupList, int totalEntriesMin, OnTimeChangedListener listener) {
        this.context = context;
        this.groupList = groupList;
        this.TOTAL_AVAILABLE_MINUTES = totalEntriesMin;
        this.boldFont = ResourcesCompat.getFont(context, R.font.poppins_bold);
        this.regularFont = ResourcesCompat.getFont(context, R.font.poppins_regular);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_out_job_list, parent, false);
        // The holder gets the same list instance as the adapter, so its watchers and the adapter's
        // totals read and write the same entries.
        return new ViewHolder(view, groupList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupEntry item = groupList.get(position);

        if (item.getJobNumber() == null || item.getJobNumber().trim().isEmpty()) {
            holder.jobNameTextView.setText(item.getJobName());
        } else {
            holder.jobNameTextView.setText(String.format(Locale.getDefault(), "(%s) %s", item.getJobNumber(), item.getJobName()));
        }

        // A null value and "0" both show as "0". Any other string is shown exactly as stored.
        String hours = item.getHours() != null && !"0".equals(item.getHours()) ? item.getHours() : "0";
        String minutes = item.getMinutes() != null && !"0".equals(item.getMinutes()) ? item.getMinutes() : "0";
        String percentage = item.getPercentage() != null && !"0".equals(item.getPercentage()) ? item.getPercentage() : "0";

        // Text is replaced only when it differs, which avoids firing the watchers and moving the
        // cursor when nothing changed.
        if (!holder.hrsEdittext.getText().toString().equals(hours)) {
            holder.hrsEdittext.setText(hours);
        }
        if (!holder.minsEdittext.getText().toString().equals(minutes)) {
            holder.minsEdittext.setText(minutes);
        }
        if (!holder.perEdittext.getText().toString().equals(percentage)) {
            holder.perEdittext.setText(percentage);
        }

        // Set line visibility (hide on last item)
        holder.line.setVisibility(position == groupList.size() - 1 ? View.GONE : View.VISIBLE);

        // The primary flag is the string "1" here. Such rows get the primary colour and bold font,
        // and every other row is reset to black regular text for recycling.
        if (Objects.equals(item.isPrimary(), "1")){
            holder.jobNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.jobNameTextView.setTypeface(boldFont);
        }else{
            holder.jobNameTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.jobNameTextView.setTypeface(regularFont);
        }

    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    public List<GroupEntry> getGroupList() {
        return groupList;
    }

    public int getTotalHours() {
        int totalHours = 0;
        for (GroupEntry item : groupList) {
            String hoursStr = item.getHours();
            if (hoursStr != null && !hoursStr.trim().isEmpty()) {
                try {
                    // Hours are trimmed before parsing. A value that still fails to parse is
                    // skipped instead of stopping the sum.
                    totalHours += Integer.parseInt(hoursStr.trim());
                } catch (NumberFormatException ignored) {}
            }
        }
        return totalHours;
    }

    public int getTotalMinutes() {
        int totalMinutes = 0;
        for (GroupEntry item : groupList) {
            String minsStr = item.getMinutes();
            if (minsStr == null || minsStr.trim().isEmpty()) continue;
            try {
                // Minutes are parsed without trimming, so a value with surrounding spaces is
                // skipped by this sum.
                totalMinutes += Integer.parseInt(minsStr);
            } catch (NumberFormatException ignored) {}
        }
        return totalMinutes;
    }

    public int getTotalEnteredMinutes() {
        int totalMinutes = 0;
        for (GroupEntry item : groupList) {
            int h = 0, m = 0;
            // Safer parsing
            try { h = Integer.parseInt(item.getHours() == null ? "0" : item.getHours().trim()); } catch (Exception ignored) {}
            try { m = Integer.parseInt(item.getMinutes() == null ? "0" : item.getMinutes().trim()); } catch (Exception ignored) {}
            // A field that fails to parse counts as 0. For example, hours "2" and minutes "15" add
            // 135.
            totalMinutes += h * 60 + m;
        }
        return totalMinutes;
    }


    public int getTotalPercentage() {
        int totalPercentage = 0;
        for (GroupEntry item : groupList) {
            String perStr = item.getPercentage();
            if (perStr == null || perStr.trim().isEmpty()) continue;
            try {
                totalPercentage += Integer.parseInt(perStr);
            } catch (NumberFormatException ignored) {}
        }
        return totalPercentage;
    }

    public int getAdjustedPercentage() {
        int totalAssignedMinutes = getTotalHours() * 60 + getTotalMinutes();
        // When the assigned minutes exactly equal the available minutes, 100 is reported
        // regardless of rounding. For example, with 480 available and times summing to 480, rows
        // showing 33, 33 and 33 report 100 instead of 99.
        return (totalAssignedMinutes == TOTAL_AVAILABLE_MINUTES) ? 100 : getTotalPercentage();
    }

    @SuppressLint("DefaultLocale")
    public String getFormattedTotalTime() {
        int adjustedPercentage = getAdjustedPercentage();
        // At 100% the shown time is the full available total. Otherwise it is the sum of hours and
        // minutes, so 450 minutes at 94% gives "Distributed Hours\n07:30 (94%)".
        int totalMinutes = adjustedPercentage == 100 ?
                TOTAL_AVAILABLE_MINUTES : getTotalHours() * 60 + getTotalMinutes();
        return "Distributed Hours\n" + String.format(Locale.getDefault(), "%02d:%02d", totalMinutes / 60, totalMinutes % 60) + " (" + adjustedPercentage + "%)";
    }


    // Listener for time changes
    private void notifyTotalTimeChanged() {
        // The totals are recomputed from the whole list on each notification, not from the row
        // that changed.
        if (listener != null) {
            listener.onTimeChanged(
                    getFormattedTotalTime(),
                    getTotalHours(),
                    getTotalMinutes(),
                    getAdjustedPercentage()
            );
        }
    }

    private void updateTimeFromPercentage(int pos, EditText hrsET, EditText minsET, int percent) {
        if (pos == RecyclerView.NO_POSITION) return;

        // With 480 available, 25% gives 120 minutes, or 2 h 0 m. 33% gives 158.4, rounded to 158,
        // or 2 h 38 m.
        int totalMinutes = Math.round(TOTAL_AVAILABLE_MINUTES * (percent / 100f));
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;

        GroupEntry item = groupList.get(pos);
        item.setHours(String.valueOf(hours));
        item.setMinutes(String.valueOf(minutes));
        item.setPercentage(String.valueOf(percent));

        // Muting the watchers stops the new hours and minutes from feeding back into a percentage
        // recomputed from the rounded time.
        isUpdating = true;
        hrsET.setText(String.valueOf(hours));
        minsET.setText(String.valueOf(minutes));
        isUpdating = false;
        notifyTotalTimeChanged();
    }

    private void updatePercentageFromTime(int pos, EditText perET) {
        if (pos == RecyclerView.NO_POSITION) return;
        GroupEntry item = groupList.get(pos);
        int hours = 0, mins = 0;
        try { hours = Integer.parseInt(item.getHours() == null ? "0" : item.getHours()); } catch (Exception ignored) {}
        try { mins = Integer.parseInt(item.getMinutes() == null ? "0" : item.getMinutes()); } catch (Exception ignored) {}

        int totalMinutes = hours * 60 + mins;
        // Float division: 158 of 480 minutes is 32.9, which rounds to 33. With 0 available minutes
        // the result is NaN, which rounds to 0, or infinity, which rounds to Integer.MAX_VALUE and
        // is then clamped to 100.
        int percent = Math.round((totalMinutes * 100f) / TOTAL_AVAILABLE_MINUTES);
        percent = Math.min(percent, 100); // clamp maximum
        item.setPercentage(String.valueOf(percent));
        isUpdating = true;
        // Only the percentage field is rewritten. The hours and minutes the user typed stay as
        // they are.
        perET.setText(String.valueOf(percent));
        isUpdating = false;
        notifyTotalTimeChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView jobNameTextView;
        EditText hrsEdittext, minsEdittext, perEdittext;
        View line;

        public ViewHolder(@NonNull View itemView, List<GroupEntry> groupList) {
            super(itemView);
            jobNameTextView = itemView.findViewById(R.id.jobName);
            hrsEdittext = itemView.findViewById(R.id.hrsET);
            minsEdittext = itemView.findViewById(R.id.minsET);
            perEdittext = itemView.findViewById(R.id.perET);
            line = itemView.findViewById(R.id.line);

            // Hours EditText Listener
            hrsEdittext.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override public void afterTextChanged(Editable s) {
                    // The adapter is writing this text itself, so no recompute is needed.
                    if (isUpdating) return;

                    // The position is looked up at edit time, not bind time, so a recycled holder
                    // writes into the entry it currently shows.
                    int pos = getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;

                    String text = s.toString().trim();

                    // Clearing the field stores "0" but leaves the field empty, so the user can
                    // keep typing.
                    if (text.isEmpty()) {
                        groupList.get(pos).setHours("0");
                        updatePercentageFromTime(pos, perEdittext);
                        return;
                    }

                    int h = Integer.parseInt(text);
                    // Typing 30 is rewritten to 23 with the cursor moved to the end. The rewrite
                    // is muted so it does not run this watcher again.
                    if (h > 23) {
                        isUpdating = true;
                        hrsEdittext.setText("23");
                        hrsEdittext.setSelection(hrsEdittext.getText().length());
                        isUpdating = false;
                        h = 23;
                    }

                    groupList.get(pos).setHours(String.valueOf(h));
                    updatePercentageFromTime(pos, perEdittext);
                }
            });

            // Minutes EditText Listener
            minsEdittext.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override public void afterTextChanged(Editable s) {
                    if (isUpdating) return;

                    int pos = getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;

                    String text = s.toString().trim();

                    if (text.isEmpty()) {
                        groupList.get(pos).setMinutes("0");
                        updatePercentageFromTime(pos, perEdittext);
                        return;
                    }

                    int m = Integer.parseInt(text);
                    // Minutes above 59 are clamped the same way as hours, keeping the time part
                    // below one hour.
                    if (m > 59) {
                        isUpdating = true;
                        minsEdittext.setText("59");
                        minsEdittext.setSelection(minsEdittext.getText().length());
                        isUpdating = false;
                        m = 59;
                    }

                    groupList.get(pos).setMinutes(String.valueOf(m));
                    updatePercentageFromTime(pos, perEdittext);
                }
            });

            // Percentage EditText Listener
            perEdittext.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override public void afterTextChanged(Editable s) {
                    if (isUpdating) return;

                    int pos = getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;

                    String text = s.toString().trim();

                    if (text.isEmpty()) {
                        groupList.get(pos).setPercentage("0");
                        // An empty percentage also zeroes the entry's hours and minutes and writes
                        // "0" into both fields.
                        updateTimeFromPercentage(pos, hrsEdittext, minsEdittext, 0);
                        return;
                    }

                    int p = Integer.parseInt(text);
                    // Values above 100 are rewritten to 100 before the time is derived, so a row
                    // never exceeds the whole available time.
                    if (p > 100) {
                        isUpdating = true;
                        perEdittext.setText("100");
                        perEdittext.setSelection(perEdittext.getText().length());
                        isUpdating = false;
                        p = 100;
                    }

                    // The percentage is stored on the entry inside updateTimeFromPercentage,
                    // together with the derived hours and minutes.
                    updateTimeFromPercentage(pos, hrsEdittext, minsEdittext, p);
                }
            });
        }
    }

}
