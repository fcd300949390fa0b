/*
 * Lists the device's phone contacts and returns the one the user taps to the launching activity.
 * onCreate sets up the A–Z index. It then starts the contacts loader right away or first asks for
 * READ_CONTACTS, and onRequestPermissionsResult starts the loader once permission is granted.
 * onLoadFinished fills contacts, creates mLayoutManager and attaches the adapter; letter taps
 * depend on both and do nothing useful before the load. Tapping a row puts the chosen ContactModel
 * into the intent and finishes with RESULT_OK.
 */
package com.meltemex.gnc2.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.utilmodel.ContactModel;
import com.meltemex.gnc2.view.adapters.AlphabetAdapter;
import com.meltemex.gnc2.view.adapters.SelectPersonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectPersonActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    RecyclerView rvContacts;
    TextView tvSelectedLetter;
    ListView lvAlphabet;

    /**
     * The request code is matched in onRequestPermissionsResult to recognise the contacts request.
     * The loader id is passed to every initLoader call.
     */
    private final int CONTACTS_LOADER_ID = 1;
    private final int PERMISSIONS_REQUEST_READ_CONTACTS = 54;
    private final String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
    private final String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
    List<ContactModel> contacts;
    LinearLayoutManager mLayoutManager;
    /**
     * The order matters: a tap on alphabet-list position p selects alphabet[p].
     */
    String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    String viewName() {
        return getString(R.string.select_user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setAlphabetView();
        // Runtime permission checks exist only from API 23 (M). Below that, the permission is
        // granted at install time and the loader starts immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            } else {
                this.getLoaderManager().initLoader(CONTACTS_LOADER_ID, null, this);
            }
        } else {
            this.getLoaderManager().initLoader(CONTACTS_LOADER_ID, null, this);
        }
    }

    private void setAlphabetView() {
        AlphabetAdapter adapter = new AlphabetAdapter(this, R.layout.lv_alphabet_row, Arrays.asList(alphabet));
        lvAlphabet.setAdapter(adapter);
        lvAlphabet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                String selectedLetter = alphabet[position];
                // Stays 0 when contacts have not loaded or none match; a loaded list then scrolls
                // to the top. startsWith is case-sensitive: "ali" does not match "A".
                int index = 0;
                if (contacts != null) {
                    // scroll to the first contact starting with the selected letter
                    for (ContactModel model : contacts) {
                        if (model.getName().startsWith(selectedLetter)) {
                            // Looks up the index again by trimmed name equality, which can return
                            // an earlier row. For example, with contacts " Ali" at 0 and "Ali" at
                            // 1, tapping A matches "Ali" first, but the lookup returns 0. The
                            // letter label changes only when a match is found.
                            index = getIndexByProperty(model.getName());
                            tvSelectedLetter.setText(selectedLetter);
                            break;
                        }
                    }
                }
                // Before the first load finishes, mLayoutManager is null and the tap does not
                // scroll.
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(index, 0);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // grantResults can be empty when the permission request is cancelled, so its length is
            // checked before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.getLoaderManager().initLoader(CONTACTS_LOADER_ID, null, this);
            } else {
                Toast.makeText(this, "Until you grant the permission, we canot display the names", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Queries phone data rows, so a contact with two numbers appears twice. The rows are
        // sorted by display name in ascending order. The null projection returns every column,
        // which contactsFromCursor needs for both DISPLAY_NAME and NUMBER.
        return new CursorLoader(this, CONTENT_URI, null, null, null, DISPLAY_NAME + " ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Each finished load replaces contacts, the layout manager and the adapter.
        contacts = contactsFromCursor(cursor);
        System.out.println("contacts");
        SelectPersonAdapter adapter = new SelectPersonAdapter(contacts);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvContacts.setLayoutManager(mLayoutManager);
        rvContacts.setItemAnimator(new DefaultItemAnimator());
        rvContacts.setAdapter(adapter);

        adapter.setOnItemClickListener(new SelectPersonAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes the contacts field, which holds the list shown by this adapter.
                passContactToPreviousActivity(contacts.get(position));
            }
        });
    }

    /**
     * The cursor is not kept, only the ContactModel list copied from it, so nothing is released
     * here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    private Loader<Cursor> contactsLoader() {
        Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
        String[] projection = {

                ContactsContract.Contacts.DISPLAY_NAME,

        };

        String selection = null;
        String[] selectionArgs = {};
        String sortOrder = null;


        return new CursorLoader(getApplicationContext(),
                contactsUri, projection, selection, selectionArgs, sortOrder);
    }

    private List<ContactModel> contactsFromCursor(Cursor cursor) {
        List<ContactModel> contacts = new ArrayList<>();
        // An empty cursor yields an empty list. moveToFirst positions the cursor on row 0 before
        // the do-while reads its first row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                ContactModel contact = new ContactModel();
                contact.setName(name);
                contact.setNumber(number);
                contacts.add(contact);
            } while (cursor.moveToNext());
        }
        return contacts;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
    }

    /**
     * Returns the first position whose trimmed name equals the trimmed argument, or -1 if there is
     * none.
     */
    private int getIndexByProperty(String itemName) {
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts != null && contacts.get(i).getName().trim().equals(itemName.trim())) {
                return i;
            }
        }

        return -1;
    }

    private void passContactToPreviousActivity(ContactModel model) {
        Intent i = getIntent();
        // Reuses the launching intent, so any extras it already held go back to the caller
        // alongside selected_contact.
        i.putExtra("selected_contact", model);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_select_person;
    }
}
