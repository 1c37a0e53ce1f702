/*
 * Displays a quiz's title and its result list, both read from a view model scoped to the hosting
 * activity, so this fragment shares that instance with other fragments of the same activity.
 * onCreate fetches the view model, onCreateView inflates the binding, and onViewCreated uses both,
 * relying on the fragment lifecycle to run them in that order.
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

import java.util.List;

import quizui.QuizResultAdapter;
import quizui.QuizResultViewModel;

import resultbinding.FragmentQuizResultBinding;

/**
 * Shows the quiz results.
 */
public class QuizResultFragment extends Fragment {

  public FragmentQuizResultBinding binding;
  public QuizResultViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentQuizResultBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // Update screen
    binding.tvTitle.setText(viewModel.quiz.title);
    // Observing with the view lifecycle owner stops callbacks once the view is destroyed, so
    // binding is not used after that point. Each new results list replaces the layout manager and
    // adapter rather than updating the existing ones.
    viewModel.results.observe(getViewLifecycleOwner(), new Observer<List>() {
      @Override
      public void onChanged(List results) {
        binding.recyclerViewQuizResult.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewQuizResult.setAdapter(new QuizResultAdapter(results, viewModel.adapterMode));
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireActivity() throws if the fragment is not attached. This must run before
    // onViewCreated, which reads viewModel.quiz and viewModel.results.
    viewModel = new ViewModelProvider(requireActivity()).get(QuizResultViewModel.class);

  }
}
