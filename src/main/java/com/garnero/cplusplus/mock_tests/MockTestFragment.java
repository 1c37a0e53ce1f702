/*
 * Builds the mock-test set-up screen from an activity-scoped view model: a question count that a
 * dialog writes back through onNumberSelected, and a list of category parts that the user taps to
 * select. The list has PARTS rows per category; a row's position is split into a category index
 * and a 1-based part number, both when binding and on click. The view model's selectedCountData
 * updates the counter and redraws the whole list.
 */
package com.garnero.cplusplus.mock_tests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.R;

import java.util.List;

import categories.QuestionCategory;

/**
 * Mock test set-up: the number of questions, picked in NumberOfQuestionsDialogFragment, and the
 * selected parts of each question category.
 */
public class MockTestFragment extends Fragment implements NumberOfQuestionsDialogFragment.OnNumberSelectedListener {

  /**
   * Rows per category; the adapter's position arithmetic depends on every category having exactly
   * this many parts.
   */
  public static final int PARTS = 3;

  public MockTestViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to the activity, so the count and selection outlive this fragment and are shared with
    // any screen that asks that activity for the same class.
    viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.fragment_mock_test, container, false);

    TextView questionCount = contentView.findViewById(R.id.tvQuestionCount);
    viewModel.questionCountData.observe(getViewLifecycleOwner(), count -> questionCount.setText("Questions: " + count));
    // The dialog hands the number to its parent fragment, so it is shown with this screen's child
    // fragment manager.
    questionCount.setOnClickListener(v -> new NumberOfQuestionsDialogFragment().show(getChildFragmentManager(), "number_of_questions"));

    PartsAdapter adapter = new PartsAdapter(QuestionCategory.all());
    RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_mock_test);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);

    TextView selectedCount = contentView.findViewById(R.id.tvSelectedCount);
    // Set directly once, so the counter shows the current size before selectedCountData emits; the
    // observer overwrites it later.
    selectedCount.setText("Selected: " + viewModel.selectedPositions.size());
    viewModel.selectedCountData.observe(getViewLifecycleOwner(), count -> {
      selectedCount.setText("Selected: " + count);
      // A full refresh, since the check marks come from the view model and the adapter is not told
      // which row changed.
      adapter.notifyDataSetChanged();
    });
    return contentView;
  }

  @Override
  public void onNumberSelected(int number) {
    viewModel.questionCountData.setValue(number);
  }

  /**
   * One row for each category and part; a tap selects that pair in the view model.
   */
  public class PartsAdapter extends RecyclerView.Adapter<PartsAdapter.PartViewHolder> {

    public final List<QuestionCategory> categories;

    public PartsAdapter(List<QuestionCategory> categories) {
      this.categories = categories;
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new PartViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
      // With PARTS 3, position 7 gives category index 2 (7 / 3) and part 2 (7 % 3 + 1).
      QuestionCategory category = categories.get(position / PARTS);
      int part = position % PARTS + 1;
      // The view model keys a selected pair as "category_progress".
      boolean selected = viewModel.selectedPositions.containsKey(category.id + "_" + part);
      holder.text.setText((selected ? "✓ " : "") + category.title + " · part " + part);
    }

    @Override
    public int getItemCount() {
      // The four categories from QuestionCategory.all() give twelve rows.
      return categories.size() * PARTS;
    }

    public class PartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final TextView text;

      public PartViewHolder(View view) {
        super(view);
        text = view.findViewById(android.R.id.text1);
        view.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
        int position = getAdapterPosition();
        // Uses the same split as binding, so a tap selects the pair its row shows.
        viewModel.selectPosition(categories.get(position / PARTS).id, position % PARTS + 1);
      }
    }
  }
}
