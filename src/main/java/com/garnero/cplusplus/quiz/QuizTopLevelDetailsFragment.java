/*
 * Lists either top scores or mock scores, chosen by a boolean fragment argument read in onCreate.
 * The list LiveData comes from the DAO through the repository, which keeps it in a field so that
 * repository hands out one query result per kind. The fragment-scoped view model keeps its own
 * reference, so a recreated view observes the same LiveData again. The toolbar belongs to the
 * activity-scoped shared view model and gets its title in onCreateView.
 */
package com.garnero.cplusplus.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import shared.SharedViewModel;

import scoresbinding.FragmentQuizTopLevelDetailsBinding;

import scores.QuizRepository;
import scores.QuizTopLevelDetailsViewModel;
import scores.ScoreEntry;

import java.util.List;

import quizui.TopScoresAdapter;

public class QuizTopLevelDetailsFragment extends Fragment {

  public SharedViewModel sharedViewModel;
  public FragmentQuizTopLevelDetailsBinding binding;
  public QuizTopLevelDetailsViewModel viewModel;
  /**
   * Defaults to false, so the top scores are shown unless the argument says otherwise.
   */
  public boolean showMockScores = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(QuizTopLevelDetailsViewModel.class);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

    // Missing arguments or a missing key keep the default.
    if (getArguments() != null && getArguments().containsKey("is_request_for_mock_scores")) {
      showMockScores = getArguments().getBoolean("is_request_for_mock_scores");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentQuizTopLevelDetailsBinding.inflate(inflater, container, false);
    // Runs after onCreate, so the title depends only on the flag read there. For example, an
    // argument of true gives "Mock Scores".
    sharedViewModel.toolbar.setTitle(showMockScores ? "Mock Scores" : "Top Scores");
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (!showMockScores) {
      // Load the top scores lazily from the repository
      if (viewModel.topScores == null) {
        QuizRepository repository = viewModel.repository;
        if (repository.topScores == null) {
          repository.topScores = repository.dao.getTopScores();
        }
        viewModel.topScores = repository.topScores;
      }
      viewModel.topScores.observe(getViewLifecycleOwner(), new Observer<List<ScoreEntry>>() {
        @Override
        public void onChanged(List<ScoreEntry> scoreEntries) {
          // The spinner is hidden on the first delivered list, whatever its size.
          binding.progressBar.setVisibility(View.GONE);
          // An empty list shows the empty text and hides the list.
          if (scoreEntries.size() == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
          } else {
            // A new adapter is built for each delivered list.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(new TopScoresAdapter(scoreEntries));
          }
        }
      });
    } else {
      // Load the mock scores lazily from the repository
      if (viewModel.mockScores == null) {
        QuizRepository repository = viewModel.repository;
        if (repository.mockScores == null) {
          repository.mockScores = repository.dao.getMockScores();
        }
        viewModel.mockScores = repository.mockScores;
      }
      viewModel.mockScores.observe(getViewLifecycleOwner(), new Observer<List<ScoreEntry>>() {
        @Override
        public void onChanged(List<ScoreEntry> scoreEntries) {
          binding.progressBar.setVisibility(View.GONE);
          if (scoreEntries.size() == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
          } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(new TopScoresAdapter(scoreEntries));
          }
        }
      });
    }
  }
}
