/*
 * Taps the phone number on the contact screen and confirms the dialog through clickInDialog. It
 * then expects the next started intent to be ACTION_CALL with a tel URI.
 */
package com.dravibex.driver.module.my.set;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravibex.driver.databinding.ContactUsBinding;

import org.junit.Test;

/** Contact us: the phone asks for confirmation, then places the call. */
public class ContactUsActivityTest extends Screens {

    @Test
    public void confirmingTheDialogPlacesACall() {
        loginAs(PHONE, PASSWORD);
        ContactUsBinding b = binding(start(ContactUsActivity.class, null));
        b.phoneValueText.performClick();
        clickInDialog("确定");
        Intent call = nextScreen();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }
}
