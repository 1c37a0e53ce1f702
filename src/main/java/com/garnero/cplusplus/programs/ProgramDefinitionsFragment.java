/*
 * Lists the programs of one category and filters them with a search box. onCreate reads the
 * category id. onViewCreated reloads only when that id differs from the one held in the
 * activity-scoped ProgramsViewModel or no list exists: it reads a serialized list of sealed
 * objects from the assets, decrypts each into a Program with a DES cipher keyed by KeyProvider,
 * keeps those of this category in sort order and publishes them in viewModel.programs. An observer
 * then builds a fresh adapter for each list. The options menu adds a SearchView that feeds the
 * adapter's filter and shows or hides the keyboard on focus changes, which onDestroyView undoes.
 */
package com.garnero.cplusplus.programs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.R;

import crypto.KeyProvider;

import java.util.stream.Collectors;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import layouts.DefinitionsLayout;

import shared.SharedViewModel;

import app.programs.ui.ProgramCategoryIdPredicate;
import app.programs.ui.ProgramDefinitionsAdapter;
import app.programs.ui.ProgramOrderComparator;
import app.programs.ui.ProgramsViewModel;

import util.ViewLookup;

public class ProgramDefinitionsFragment extends Fragment  {

    public DefinitionsLayout binding;
    public ProgramsViewModel viewModel;
    public SharedViewModel sharedViewModel;
    public ProgramDefinitionsAdapter adapter;
    public SearchView searchView;
    public int categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the search box does not
        // appear.
        setHasOptionsMenu(true);

        // Activity scope lets the code detail screen find the programs loaded here.
        viewModel =  new ViewModelProvider(requireActivity()).get(ProgramsViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        // categoryId becomes -1 when the key is missing and stays 0 when there are no arguments.
        if (getArguments() != null)
            categoryId = getArguments().getInt("program_category_id", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_program_definitions, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root,
                R.id.recycler_view_program_definitions);
        if (recyclerView == null) {
            String resourceName = root.getResources()
                    .getResourceName(R.id.recycler_view_program_definitions);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        binding = new DefinitionsLayout((FrameLayout) root, recyclerView);

        if (getArguments() != null && getArguments().containsKey("program_category")) {
            sharedViewModel.title.setValue(getArguments().getString("program_category"));
        }
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When view is destroyed hide the keyboard
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hiding the keyboard here keeps it from staying open after leaving the screen.
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // Detaching the listener stops later focus changes from calling back into this
            // fragment, whose handler uses requireActivity.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LiveData programs = viewModel.programs;
        // Programs are read again when another category is shown or nothing was loaded yet
        if (viewModel.categoryId != categoryId || programs == null) {
            // A new category gets a fresh LiveData rather than reusing the holder of the previous
            // list.
            if (viewModel.categoryId != categoryId) {
                viewModel.categoryId = categoryId;
                viewModel.programs = new MutableLiveData<>();
            }
            try {
                // The asset is read and decrypted on the calling thread, here the main thread,
                // before the list is observed.
                InputStream stream = viewModel.application.getAssets().open("programs_2/cpp_programs.txt");
                ObjectInputStream objectStream = new ObjectInputStream(stream);
                // The file holds one serialized List whose elements are SealedObject instances.
                List list = (List) objectStream.readObject();
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, KeyProvider.getKey());
                ArrayList decrypted = new ArrayList<>();
                // Each element is decrypted with the same cipher and cast to Program; one failure
                // throws and ends the whole load in the catch below.
                for (SealedObject object : (List<SealedObject>) list) {
                    decrypted.add((Program) object.getObject(cipher));
                }
                // An empty list is only logged, so viewModel.programs gets no value and the list
                // stays blank.
                if (decrypted.size() <= 0) {
                    Log.i("ProgramViewModel", "readSerializedObject: Decryption error: ");
                } else {
                    // Only programs of this category are kept, then ordered by
                    // ProgramOrderComparator.
                    List filtered = (List) decrypted.stream()
                            .filter(new ProgramCategoryIdPredicate(categoryId))
                            .sorted(ProgramOrderComparator.INSTANCE)
                            .collect(Collectors.toList());
                    if (filtered != null) {
                        viewModel.programs.setValue(filtered);
                    } else {
                        viewModel.progressVisibility.setValue(View.GONE);
                        viewModel.errorMessage.setValue("Could not read Serialized Data!");
                    }
                }
                objectStream.close();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Read again after the load, since viewModel.programs may have been replaced above.
            programs = viewModel.programs;
        }
        // Each new list gets a new layout manager and adapter, replacing the adapter the search
        // box filters.
        programs.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object programData) {
                // Instantiate adapter with data
                adapter = new ProgramDefinitionsAdapter((List<Program>)programData);

                // Initialize RecyclerView
                binding.recyclerView.setLayoutManager( new LinearLayoutManager(getContext()));

                // Set adapter to recycler view
                binding.recyclerView.setAdapter(adapter);

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        final MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);

        searchView = (SearchView)item.getActionView();
        // The search box opens expanded and already focused rather than as an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        // The keyboard's action key shows Done.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String arg) {
                // adapter must already be built by the programs observer. Both callbacks return
                // false so the SearchView keeps its default handling.
                adapter.filter.filter(arg);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String arg) {
                adapter.filter.filter(arg);
                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v,  boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(
                           Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(searchView, 0);
                    }
                } else {  // If not then lose keyboard and clear focus
                    // Clearing the query also calls onQueryTextChange with an empty string, which
                    // resets the list filter.
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(
                           Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                }
            }
        });
    }
}
