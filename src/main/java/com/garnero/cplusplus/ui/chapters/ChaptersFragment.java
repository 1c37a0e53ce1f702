/*
 * Builds the chapter list for the "path" argument and shows it in a RecyclerView. Only the value
 * "cpp" yields chapters: fifteen entries, each with an HTML path made from that value plus a file
 * name, such as "cpp/cppch1.html". onCreate must run first, because onCreateView sets the toolbar
 * title through the activity-scoped shared view model that onCreate fetches.
 */
package com.garnero.cplusplus.ui.chapters;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.R;

import shared.SharedViewModel;

import chapterlist.ChaptersAdapter;

import java.util.Objects;

import chaptermodel.ChapterItem;

public class ChaptersFragment extends Fragment {

  /**
   * Kept in a field, so it outlives a recreated view while the fragment instance lives. It is
   * reassigned on each onCreateView whose path is "cpp".
   */
  public ChapterItem[] chapters;
  public SharedViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.fragment_chapters, container, false);

    // Update toolbar title
    viewModel.toolbar.setTitle("Chapters");

    // Setup the recycler view
    String path = getArguments().getString("path");
    if (Objects.requireNonNull(path).equals("cpp")) {
      // root ends in a slash so that each file name joins as a sub-path.
      String root = path + "/";

      // The array order is the display order. Each item carries a title, a drawable and an
      // asset-relative HTML path.
      chapters = new ChapterItem[] {
        new ChapterItem("Introduction to C++", R.drawable.ic_one, root + "cppch1.html"),
        new ChapterItem("Object Oriented Programming", R.drawable.ic_two, root + "cppch2.html"),
        new ChapterItem("Basics of C++ Programming", R.drawable.ic_three, root + "cppch3.html"),
        new ChapterItem("Operators", R.drawable.ic_four, root + "cppch4.html"),
        new ChapterItem("Input & Output", R.drawable.five, root + "cppch5.html"),
        new ChapterItem("Array & String", R.drawable.ic_six, root + "cppch6.html"),
        new ChapterItem("Pointers", R.drawable.ic_seven, root + "cppch7.html"),
        new ChapterItem("Classes & Objects", R.drawable.ic_eight, root + "cppch8.html"),
        new ChapterItem("Functions I", R.drawable.ic_nine, root + "cppch9.html"),
        new ChapterItem("Functions II", R.drawable.ic_ten, root + "cppch10.html"),
        new ChapterItem("Constructor & Destructor", R.drawable.ic_eleven, root + "cppch11.html"),
        new ChapterItem("Abstraction & Encapsulation", R.drawable.ic_twelve, root + "cppch12.html"),
        new ChapterItem("Operator Overloading", R.drawable.ic_thirteen, root + "cppch13.html"),
        new ChapterItem("Inheritance", R.drawable.ic_fourteen, root + "cppch14.html"),
        new ChapterItem("Polymorphism", R.drawable.ic_fifteen, root + "cppch15.html")
      };
    } else {
      // For any other path, chapters is not assigned; on a fresh fragment it stays null and the
      // list setup below is skipped.
      Log.d(getClass().getSimpleName(), "No matching chapters!");
    }

    if (chapters != null) {
      RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_chapters);
      recyclerView.setAdapter(new ChaptersAdapter(chapters));
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The activity scope shares the toolbar holder with the other fragments. This must happen
    // before onCreateView reads viewModel.
    viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

  }
}
