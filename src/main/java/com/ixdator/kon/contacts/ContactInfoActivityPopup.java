/*
 * Shows contact details as a popup variant of ContactInfoActivity, with its own layout, top-bar
 * colour, and close and back buttons, and can hand the user over to the dialer tabs screen.
 */
package com.ixdator.kon.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixdator.kon.DialerTabsActivity;
import com.ixdator.kon.R;

public class ContactInfoActivityPopup extends ContactInfoActivity{

    private ImageView backButton;
    private ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // UI Stuff
        setTopBarColor(getResources().getColor(R.color.contact_info_popup_top_bar_bg));
        // These lookups must follow super.onCreate so the views can be found; a missing id would
        // return null and fail at setOnClickListener.
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new CloseButtonListener(this));
        backButton = findViewById(R.id.back_btn);
        // A hidden back button never gets a click listener.
        if(shouldHideBackButton())
            backButton.setVisibility(View.GONE);
        else
            backButton.setOnClickListener(new BackButtonListener(this));



    }


    @Override
    protected int getLayoutResId() {
        return R.layout.contact_info_popup;
    }

    public void openDialer(){
        Intent openDialerIntent = new Intent(this, DialerTabsActivity.class);
        // CLEAR_TOP closes any activities above an existing DialerTabsActivity in the task, and
        // finish() removes this popup too.
        openDialerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openDialerIntent);
        finish();
    }
}
