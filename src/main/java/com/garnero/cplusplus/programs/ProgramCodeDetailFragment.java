/*
 * Shows the source of one program and lets the user copy or share it as plain text. The program id
 * comes from the arguments; onViewCreated looks it up in the list held by the activity-scoped
 * ProgramsViewModel and puts the match into selectedProgram. An observer then parses its HTML with
 * jsoup and loads it into the WebView. The parsed document is kept in a field that the copy and
 * share buttons read, and both do nothing until it exists. If the id is not in the list, the
 * fragment pops itself off the back stack.
 */
package com.garnero.cplusplus.programs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.garnero.cplusplus.R;

import java.util.Collections;
import java.util.stream.Collectors;

import java.util.List;

import layouts.CodeDetailLayout;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

import shared.SharedViewModel;

import app.programs.ui.ProgramIdPredicate;
import app.programs.ui.ProgramsViewModel;

import util.ViewLookup;

public class ProgramCodeDetailFragment extends Fragment {

    public ProgramsViewModel viewModel;
    public SharedViewModel sharedViewModel;
    public CodeDetailLayout binding;
    public int programId;

    public Document document;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to the activity, so this fragment sees the program list the
        // definitions screen loaded.
        viewModel =  new ViewModelProvider(requireActivity()).get(ProgramsViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        if (getArguments() != null) {
            // A missing key gives -1; if no loaded program has that id, onViewCreated pops back.
            programId = getArguments().getInt("program_id", -1);
            getArguments().getInt("program_category_id", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_program_code_detail, container, false);

        // Remember which view is looked up, so a missing one can be reported
        int missingId = R.id.imgCopy;
        AppCompatImageView copyButton = (AppCompatImageView) ViewLookup.findChildViewById(root, R.id.imgCopy);
        if (copyButton != null) {
            missingId = R.id.imgShare;
            AppCompatImageView shareButton = (AppCompatImageView) ViewLookup.findChildViewById(root, R.id.imgShare);
            if (shareButton != null) {
                missingId = R.id.linear_layout_code;
                LinearLayout codeLayout = (LinearLayout) ViewLookup.findChildViewById(root, R.id.linear_layout_code);
                if (codeLayout != null) {
                    missingId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(root, R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.webview_detail;
                        WebView webView = (WebView) ViewLookup.findChildViewById(root, R.id.webview_detail);
                        if (webView != null) {
                            // The layout root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            binding = new CodeDetailLayout((FrameLayout) root, copyButton, shareButton,
                                    codeLayout, progressBar, webView);

                            // The screen title changes only when the caller passed program_title.
                            if (getArguments() != null && getArguments().containsKey("program_title")) {
                                sharedViewModel.title.setValue(getArguments().getString("program_title"));
                            }
                            return binding.root;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        
        binding.webView.setWebChromeClient(new WebChromeClient());
        // The code area is revealed and the progress bar hidden only once the WebView finishes
        // loading the page.
        binding.webView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.codeLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.INVISIBLE);
            }
        });
        
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);

        // Programs must already be loaded and contain programId; else, as after process death,
        // the screen goes back to the list, which loads them again. With duplicate ids, the first
        // match is used.
        List<Program> programs = viewModel.programs == null ? null : viewModel.programs.getValue();
        List<Program> filteredPrograms = (List<Program>) (programs == null ? Collections.<Program>emptyList() : programs).stream()
                .filter(new ProgramIdPredicate(programId))
                .collect(Collectors.toList());
        if (filteredPrograms.isEmpty()) {
            NavHostFragment.findNavController(this).popBackStack();
            return;
        }
        // The value is set before observing, so the observer below receives it once the view
        // lifecycle is started.
        viewModel.selectedProgram.setValue(filteredPrograms.get(0));

        viewModel.selectedProgram.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object program) {
                String content = ((Program)program).getHtmlSourceCode();

                // Parse the HTML so the plain code can be copied or shared
                document = Parser.parse(content,"");
                // The raw HTML is rendered as UTF-8 text/html with a null base URL, while document
                // keeps the parsed copy for the buttons.
                binding.webView.loadDataWithBaseURL(null, ((Program) program).getHtmlSourceCode(), "text/html", "UTF-8", null);
            }
        });

        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the observer runs, document is null and a tap does nothing.
                if (document != null) {
                    Toast.makeText(getContext(), "Copied to Clipboard!", Toast.LENGTH_LONG).show();
                    ClipboardManager clipboardManager = (ClipboardManager)
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip holds document.text(), the program with its HTML tags removed.
                    ClipData clipData = ClipData.newPlainText("C++ Program", document.text());
                    clipboardManager.setPrimaryClip(clipData);
                }
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (document != null) {
                    // The activity context is used for the string lookups and to start the
                    // chooser.
                    Context context = requireActivity();
                    String copyOfProgram = document.text();

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Let the share target open as a separate entry in recents
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                    // The shared text is the program, a blank line, then a reference line with the
                    // app name and a link built from SHARE_APP_LINK followed by the package name.
                    intent.putExtra(Intent.EXTRA_TEXT, copyOfProgram + "\n\n Reference: "
                        + context.getString(R.string.app_name) + " app.\n"
                        + context.getString(R.string.SHARE_APP_LINK) + context.getPackageName());
                    // A chooser is shown even when only one app handles text/plain.
                    context.startActivity(Intent.createChooser(intent, "Share Code Example!"));
                }
            }
        });
    }
}
