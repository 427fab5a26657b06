/*
 * A base screen for picking contacts. initView inflates the picker layout and binds its two
 * buttons and list into a ButtonListBinding, and it fails at once if an expected view is missing.
 * initData relies on that binding, so initView must run first. initData then creates a
 * ContactController that points back at this activity, attaches an AlertListAdapter over
 * selectedItems to the list, shows loading and starts a ListLoader. Subclasses decide what a
 * checked item means and how loaded contacts are shown.
 */
package app.contact.holder;

import app.callbacks.OnClickAction;

import app.base2.BaseActivity;

import app.tags.FragmentStore;

import ui.binding.ButtonListBinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.AlertListAdapter;
import app.resource.ListLoader;

import controller.ContactController;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.ad.view.Banner;
import com.rendanex.myphotodialer.dialcolor.R;

import java.util.ArrayList;

public abstract class ContactPickerBase extends BaseActivity {

    /**
     * The same list instance is handed to the AlertListAdapter in initData. It starts empty.
     */
    public final ArrayList selectedItems = new ArrayList<>();

    /**
     * Null until initData runs.
     */
    public ContactController controller;

    // Binds the picker layout; every required child view must be present.
    @Override
    public final void initView() {
        View view = getLayoutInflater().inflate(R.layout.activity_contact_picker, null, false);
        // Holds the id of the view being checked and is advanced before each lookup, so the
        // exception names the first missing view. For example, if btnClearAll is absent, id is
        // still btnClearAll when control falls through to the throw.
        int id = R.id.adsBanner;
        // The banner and the title are only checked for presence. Only the two buttons and the
        // list are passed into the binding.
        if ((Banner) U1_2.i(R.id.adsBanner, view) != null) {
            id = R.id.btnClearAll;
            Button clearAllButton = (Button) U1_2.i(R.id.btnClearAll, view);
            if (clearAllButton != null) {
                id = R.id.btnSelectALl;
                Button selectAllButton = (Button) U1_2.i(R.id.btnSelectALl, view);
                if (selectAllButton != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) U1_2.i(R.id.recyclerView, view);
                    if (recyclerView != null) {
                        id = R.id.tvTitle;
                        if ((TextView) U1_2.i(R.id.tvTitle, view) != null) {
                            binding = new ButtonListBinding((RelativeLayout) view, clearAllButton, selectAllButton,
                                    recyclerView);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. The resource name turns the
        // bare id into a readable message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int[] getAdBannerIds() {
        return new int[]{R.id.adsBanner};
    }

    @Override
    public void initData() {

        ContactController contactController = new ContactController();
        // The controller gets this activity as its owner before it is stored.
        contactController.owner = this;
        this.controller = contactController;

        // The adapter, the layout manager and the click attachment below all act on the bound
        // list. getBinding must therefore already return the ButtonListBinding set in initView.
        AlertListAdapter adapter = new AlertListAdapter(this, this.selectedItems);
        ((ButtonListBinding) this.getBinding()).list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((ButtonListBinding) this.getBinding()).list.setLayoutManager(layoutManager);
        new FragmentStore(((ButtonListBinding) this.getBinding()).list).attach(new OnClickAction(28, this));
        // Loading is shown before the load task starts, so it is visible while ListLoader runs
        // under the "load_contacts" key.
        this.showLoading();
        this.runTaskOnce("load_contacts", new ListLoader(this, 3));
    }

    /**
     * Subclasses handle a check change for the contact with this id and return a boolean result.
     */
    public abstract boolean onItemChecked(long id, boolean isChecked);

    /**
     * Subclasses receive the loaded contact list here and display it.
     */
    public abstract void showContacts(ArrayList contactInfoList);
}
