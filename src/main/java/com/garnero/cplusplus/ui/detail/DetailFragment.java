/*
 * Shows one chapter's notes as HTML in a WebView. The notes are stored in assets as a serialized
 * SealedObject, which is read and unsealed with a DES cipher and KeyProvider's key into a Notes
 * object. That object's HTML is then Base64-decoded and decrypted with AES, and the result
 * replaces the stored text. The page loads with the cpp assets folder as its base URL, so relative
 * references in the HTML resolve there. All of this runs in onViewCreated and needs a "path"
 * argument and the shared view model fetched in onCreate.
 */
package com.garnero.cplusplus.ui.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.cplusplus.R;
import com.garnero.cplusplus.model.Notes;

import aes.KeyHolder;

import shared.SharedViewModel;

import crypto.KeyProvider;

import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

/**
 * Chapter detail fragment
 */
public class DetailFragment extends Fragment {

  public SharedViewModel sharedViewModel;
  public Notes notes;
  public WebView webView;
  public ProgressBar progressBar;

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
    // Set toolbar title
    if (getArguments() != null && getArguments().containsKey("chapter_title")) {
      sharedViewModel.toolbar.setTitle(getArguments().getString("chapter_title"));
    }

    // Set fields
    String path = getArguments().getString("path");
    progressBar = view.findViewById(R.id.progress_bar);
    webView = view.findViewById(R.id.webview_detail);
    webView.setWebChromeClient(new WebChromeClient());
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The spinner is made invisible rather than gone, so it keeps its layout space.
        progressBar.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }
    });
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(true);

    // Disable long click
    webView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return true;
      }
    });
    webView.setLongClickable(false);

    // Open the notes from assets and decrypt
    String encryptedNotesFileName = "notes/" + path.substring(path.indexOf("/") + 1, path.length() - 5);
    try {
      InputStream inputStream = getContext().getAssets().open(encryptedNotesFileName);
      ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
      SealedObject sealedObject = (SealedObject) objectInputStream.readObject();
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, KeyProvider.getKey());
      notes = (Notes) sealedObject.getObject(cipher);
      objectInputStream.close();
      inputStream.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Decrypt the notes
    String encryptedNotes = notes.getNotesHTML();
    String clearText = null;
    try {
      // Sets the key in KeyHolder, which init then reads back from KeyHolder.key, so this call
      // must come first.
      KeyHolder.setKey("YOUR_AES_KEY");
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
      cipher.init(Cipher.DECRYPT_MODE, KeyHolder.key);
      // The stored HTML is Base64 text: it is decoded to bytes, decrypted, and turned into a
      // String with the platform default charset.
      clearText = new String(cipher.doFinal(Base64.decode(encryptedNotes, Base64.DEFAULT)));
    } catch (Exception e) {
      Log.e("AES", "Error while decrypting: " + e.toString());
    }
    // If AES decryption failed, clearText is still null, and that null is written back and passed
    // on as the HTML.
    notes.setNotesHTML(clearText);

    // Load the decrypted HTML with the assets folder as base URL
    webView.loadDataWithBaseURL("file:///android_asset/cpp/", notes.getNotesHTML(), "text/html", "UTF-8", null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onViewCreated, which sets the toolbar title through sharedViewModel.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_detail, container, false);
  }
}
