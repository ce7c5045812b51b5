/*
 * Shows the searchable list of banks. onCreateView ensures the bundled database exists, opens it
 * and reads every row of tbl_bank into allBanks. It then closes the cursor and the helper, so the
 * rest of the fragment's life works from memory only. A text watcher on the search field builds a
 * filtered copy on each keystroke and hands it to BankListAdapter, while allBanks keeps the full
 * set. onAttach requires the host to implement OnFragmentInteractionListener. onDestroyView
 * removes the view from its parent.
 */
package bank.checker;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import eldevex.free.mobilenumbertracker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BankListFragment extends Fragment {

    public EditText editSearch;
    public GridView gridView;
    public BankListAdapter adapter;
    /**
     * Holds the full set of rows read from the database; after loading, only the search filter
     * reads it.
     */
    public List<Bank> allBanks;
    public BankDatabaseHelper db;
    public Cursor cursor;
    public Context context;
    public View view;
    public OnFragmentInteractionListener mListener;

    public BankListFragment() {
        // Required empty public constructor
    }
    public final static int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both strings read from the arguments are discarded.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation throws InflateException, view stays as the container, and the later
        // findViewById calls search the container instead.
        view = container;
        try {
            view = inflater.inflate(R.layout.bank_list_fragment, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }

        context = getActivity();
        allBanks = new ArrayList<>();

        db = new BankDatabaseHelper(context);
        try {
            // This must run before db.open(). An IOException is rethrown as an Error, which none
            // of the catch (Exception) blocks below would intercept.
            db.helper.createDatabase();

        } catch (IOException e) {

            Log.e("error", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");

        }

        try {
            // Failures in open or in the query are only printed. cursor then stays null, and the
            // grid shows an empty list.
            db.open();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cursor = db.getAllBanks();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // getAllBanks has already moved to the first row, so moveToFirst resets the cursor
            // there and the count-driven loop reads each row once. For example, a count of 3 adds
            // rows 0, 1 and 2, and len reaches 0.
            if (cursor != null && cursor.getCount() > 0) {
                int len = cursor.getCount();
                System.out.println("Length " + len);
                cursor.moveToFirst();
                while (len > 0) {
                    len--;
                    // Columns 0 to 4 go to Bank in the same order the filter below passes id,
                    // bankName, enquiry, customer and image. A null column makes trim throw, which
                    // the catch below turns into a toast, keeping the rows added so far.
                    allBanks.add(new Bank(

                            cursor.getString(0).trim(),
                            cursor.getString(1).trim(),
                            cursor.getString(2).trim(),
                            cursor.getString(3).trim(),
                            cursor.getString(4).trim()
                    ));
                    cursor.moveToNext();
                }

            }
        } catch (Exception e) {
            Toast.makeText(context, "Please Try Again!!", Toast.LENGTH_SHORT).show();
        }
        // The rows are copied into allBanks, so the cursor and the database are released here.
        if (cursor != null) {
            cursor.close();
        }
        // The cursor is closed before the helper, and both are closed whether or not loading
        // succeeded.
        db.helper.close();
        editSearch = (EditText) view.findViewById(R.id.editSearches);
        gridView = (GridView) view.findViewById(R.id.gridView);
        adapter = new BankListAdapter(getActivity(), allBanks);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                String text = cs.toString().toLowerCase();
                // For example, typing "st" keeps "State Bank" because "state bank" contains it.
                // Clearing the field gives empty text, which every name contains, so the full list
                // returns.
                ArrayList<Bank> filteredList = new ArrayList<>();

                for (Bank s : allBanks) {
                    if (s.bankName.toLowerCase().contains(text)) {
                        // Each match is copied into a new Bank rather than shared with allBanks.
                        filteredList.add(new Bank(
                                s.id,
                                s.bankName,
                                s.enquiry,
                                s.customer,
                                s.image
                        ));
                    }
                }
                // The adapter gets the filtered copy, while allBanks keeps the full set for the next
                // search.
                adapter.banks = filteredList;
                // Without this call the grid would keep drawing the previous list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        gridView.setAdapter(adapter);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes every child of the parent container, not only this fragment's view.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                Log.d("TAG", "destroy on device");
                parent.removeAllViews();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener interface; otherwise attaching throws
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnFragmentInteractionListener {
    }
}
