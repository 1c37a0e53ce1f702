/*
 * Shows a searchable list of programs as card rows, each with a 1-based counter and the program's
 * definition, and highlights the first case-insensitive match of the current search text. The
 * adapter keeps an untouched copy of all programs and a separate list that is actually displayed.
 * Its Filter rebuilds the displayed list from the full copy by substring match and records the
 * query that binding reads. Tapping a row opens the code detail screen for that program and hides
 * the keyboard.
 */
package app.programs.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;
import com.garnero.cplusplus.programs.Program;

import java.util.ArrayList;
import java.util.List;

import util.ViewLookup;
import databinding.ListItemProgramDefinitionsBinding;

public class ProgramDefinitionsAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Written by the filter and read in onBindViewHolder. Null means no highlight.
     */
    public String searchQuery;
    public ProgramsHost host;
    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Program> filteredList = new ArrayList<>();

            // An empty constraint restores every program and clears the highlight.
            if (constraint.toString().isEmpty()) {
                filteredList.addAll(programs);
                searchQuery = null;
            } else {
                searchQuery = constraint.toString();
                // Matching uses the trimmed, lowercased query, while searchQuery keeps the raw
                // text that binding uses to locate the highlight.
                String query = constraint.toString().toLowerCase().trim();
                for (Program program : programs) {
                    if (program.getProgramDefinition().toLowerCase().contains(query)) {
                        filteredList.add(program);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list's contents are replaced in place, followed by a full refresh.
            filteredPrograms.clear();
            filteredPrograms.addAll((List<Program>) results.values);
            notifyDataSetChanged();
        }
    };
    public List<Program> filteredPrograms;
    /**
     * The full list that every filter pass starts from.
     */
    public List<Program> programs;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
        String definition = filteredPrograms.get(position).getProgramDefinition();
        // The definition is plain text, so it is escaped before the highlight's markup is added.
        String programDefinition = TextUtils.htmlEncode(definition);
        if (searchQuery != null && searchQuery.length() > 0) {
            // Example: definition "Sum of Array" with query "array" gives startIndex 7 and
            // endIndex 12, so "Array" gets wrapped in a yellow font tag.
            int startIndex = definition.toLowerCase().indexOf(searchQuery.toLowerCase());
            int endIndex = startIndex + searchQuery.length();
            if (startIndex != -1) {
                String highLightedText = definition.substring(startIndex, endIndex);
                // Indices come from the raw text. Each slice is escaped separately so that
                // escaping cannot shift the match or break the added tag.
                programDefinition = TextUtils.htmlEncode(definition.substring(0, startIndex))
                        + "<font color='#FFEB3B'>" + TextUtils.htmlEncode(highLightedText) + "</font>"
                        + TextUtils.htmlEncode(definition.substring(endIndex));
            }
        }
        viewHolder.binding.tvProgramCounter.setText(String.valueOf(position + 1));
        viewHolder.binding.tvProgramDefinition.setText(HtmlCompat.fromHtml(programDefinition, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context must implement ProgramsHost, or creating a holder throws
        // ClassCastException.
        host = (ProgramsHost) parent.getContext();
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_program_definitions, parent,
                false);
        int missingId = R.id.tvProgramCounter;
        TextView tvProgramCounter = (TextView) ViewLookup.findChildViewById(view, R.id.tvProgramCounter);
        if (tvProgramCounter != null) {
            missingId = R.id.tvProgramDefinition;
            TextView tvProgramDefinition = (TextView) ViewLookup.findChildViewById(view, R.id.tvProgramDefinition);
            if (tvProgramDefinition != null) {
                CardView root = (CardView) view;
                ListItemProgramDefinitionsBinding binding =
                        new ListItemProgramDefinitionsBinding(root, tvProgramCounter, tvProgramDefinition);
                return new ProgramViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Constructor
     *
     * @param programs List of programs
     */
    public ProgramDefinitionsAdapter(List<Program> programs) {
        // Both lists are copies, so later changes to the caller's list do not affect this adapter.
        filteredPrograms = new ArrayList<>(programs);
        this.programs = new ArrayList<>(programs);
    }

    @Override
    public int getItemCount() {
        return filteredPrograms.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ListItemProgramDefinitionsBinding binding;

        public ProgramViewHolder(ListItemProgramDefinitionsBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // Reads from the filtered list, so a click opens the row as it is shown under the
            // current search.
            bundle.putInt("program_id", filteredPrograms.get(getAdapterPosition()).getProgramId());
            bundle.putInt("program_category_id", filteredPrograms.get(getAdapterPosition()).getProgramCategoryId());
            bundle.putString("program_title", filteredPrograms.get(getAdapterPosition()).getProgramDefinition());
            Navigation.findNavController(binding.root)
                    .navigate(R.id.programCodeDetailFragment, bundle, null);
            ((MainActivity) context).hideKeyboard();
        }
    }

    /**
     * Declares no members and serves only as the type the parent context is cast to.
     */
    public interface ProgramsHost {
    }
}
