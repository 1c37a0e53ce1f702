/*
 * Shows the list of program categories. onCreate gets a categories view model scoped to this
 * fragment and the activity's SharedViewModel, and onCreateView sets the shared title.
 * onViewCreated reads the category list from a serialized asset the first time the view model has
 * none. It then observes that list to set a new adapter, and observes errorMessage through
 * ErrorMessageObserver.
 */
package com.garnero.cplusplus.programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.R;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;

import layouts.CategoriesLayout;

import shared.SharedViewModel;

import app.programs.ui.ErrorMessageObserver;
import app.programs.ui.ProgramCategoriesAdapter;
import app.programs.ui.ProgramCategoriesViewModel;

import util.ViewLookup;

public class ProgramsCategoryFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public ProgramCategoriesViewModel viewModel;
    public SharedViewModel sharedViewModel;
    public CategoriesLayout binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_programs_category, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root,
                R.id.recycler_view_program_categories);
        if (recyclerView == null) {
            String resourceName = root.getResources()
                    .getResourceName(R.id.recycler_view_program_categories);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        binding = new CategoriesLayout((FrameLayout) root, recyclerView);
        
        // Needs sharedViewModel, which onCreate assigns.
        sharedViewModel.title.setValue("Programs Categories");

        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LiveData programCategories = viewModel.programCategories;
        // Categories are read from the assets only once
        if (programCategories == null) {
            // The LiveData exists before reading, so a failed read still leaves it non-null and
            // the file is not read again while this view model lives.
            viewModel.programCategories = new MutableLiveData<>();
            try {
                // Unlike the programs file, this asset is deserialized directly with no
                // decryption.
                InputStream stream = viewModel.application.getAssets().open("programs_2/program_categories.txt");
                ObjectInputStream objectStream = new ObjectInputStream(stream);
                List list = (List) objectStream.readObject();
                // A null list hides the progress indicator and sets an error message for the
                // errorMessage observer below.
                if (list != null) {
                    viewModel.programCategories.setValue(list);
                } else {
                    viewModel.progressVisibility.setValue(View.GONE);
                    viewModel.errorMessage.setValue("Could read Serialized Data!");
                }
                objectStream.close();
                stream.close();
            } catch (Exception e) {
                // Exceptions are only printed, leaving programCategories without a value and the
                // list empty.
                e.printStackTrace();
            }
            programCategories = viewModel.programCategories;
        }
        // Each value gets a new layout manager and adapter over the category list.
        programCategories.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object categoryData) {
                // Initialize RecyclerView
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                // Set adapter to recycler view
                binding.recyclerView.setAdapter(new ProgramCategoriesAdapter((List<ProgramCategory>)categoryData));
            }
        });
        // Registered after the load, an error message set above is still delivered, since LiveData
        // passes its latest value to a new observer once the view lifecycle is started.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new ErrorMessageObserver(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The categories view model is scoped to this fragment. SharedViewModel comes from requireActivity() as
        // in the other program fragments, so the title set here reaches the same shared instance.
        viewModel = new ViewModelProvider(this).get(ProgramCategoriesViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }
}
