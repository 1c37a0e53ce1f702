/*
 * Binds a list of program categories to card rows, each showing a 1-based counter and the category
 * name, and recolors the counter's gradient background at random on every bind. onCreateViewHolder
 * inflates a row, checks that both text views exist and wraps them in a binding held by a view
 * holder. onBindViewHolder then fills that binding by position. Tapping a row navigates to the
 * definitions screen with the category's id and name, then asks the hosting MainActivity to hide
 * the keyboard.
 */
package app.programs.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;
import com.garnero.cplusplus.programs.ProgramCategory;

import java.util.List;
import java.util.Random;

import util.ViewLookup;
import databinding.ListItemProgramCategoriesBinding;

/**
 * ProgramCategoriesAdapter is a RecyclerView adapter that manages the data binding and view
 * creation for the program categories. It has a constructor that takes the list of
 * ProgramCategory objects.
 */
public class ProgramCategoriesAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent in onCreateViewHolder and cast to MainActivity on click, so it stays
     * null until the first holder is created.
     */
    public Context context;
    public List<ProgramCategory> categories;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.binding.tvProgramCategoryCounter.setText(String.valueOf(position + 1));
        viewHolder.binding.tvProgramCategory.setText(categories.get(position).getProgramCategory());
        Random rng = new Random();
        // Values fall between 10000000 and 16666665, which are 989680 and FE5029 in hex. Each
        // string is therefore exactly six digits, which Color.parseColor reads as an opaque
        // #RRGGBB colour whose red part runs from 0x98 to 0xFE.
        int firstColor = rng.nextInt(6666666) + 10000000;
        int secondColor = rng.nextInt(6666666) + 10000000;
        // Set background gradient colors dynamically
        String colors1 = "#" + Integer.toHexString(firstColor);
        String colors2 = "#" + Integer.toHexString(secondColor);
        GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.binding.tvProgramCategoryCounter.getBackground();
        // Drawables inflated from the same resource share state. Without mutate, setColors here
        // would recolor the counter of every row at once.
        gradientDrawable.mutate();
        gradientDrawable.setColors(new int[]{Color.parseColor(colors1), Color.parseColor(colors2)});
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_program_categories, parent,
                false);
        // missingId tracks which lookup is being tried, so the exception names the first view that
        // is absent from the inflated layout.
        int missingId = R.id.tvProgramCategory;
        TextView tvProgramCategory = (TextView) ViewLookup.findChildViewById(view, R.id.tvProgramCategory);
        if (tvProgramCategory != null) {
            missingId = R.id.tvProgramCategoryCounter;
            TextView tvProgramCategoryCounter = (TextView) ViewLookup.findChildViewById(view, R.id.tvProgramCategoryCounter);
            if (tvProgramCategoryCounter != null) {
                CardView root = (CardView) view;
                ListItemProgramCategoriesBinding binding =
                        new ListItemProgramCategoriesBinding(root, tvProgramCategory, tvProgramCategoryCounter);
                return new CategoryViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Constructor
     *
     * @param categories List of categories
     */
    public ProgramCategoriesAdapter(List<ProgramCategory> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ListItemProgramCategoriesBinding binding;

        public CategoryViewHolder(ListItemProgramCategoriesBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.root.setOnClickListener(this);
        }

        /**
         * this will make program category ID and category title available for
         * the next fragment
         */
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The category is read at the holder's position at click time, which can differ from
            // the position it was bound at.
            bundle.putInt("program_category_id", categories.get(getAdapterPosition()).getProgramCategoryId());
            bundle.putString("program_category", categories.get(getAdapterPosition()).getProgramCategory());
            Navigation.findNavController(binding.root)
                    .navigate(R.id.programDefinitionsFragment, bundle, null);
            ((MainActivity)context).hideKeyboard();
        }

    }
}
