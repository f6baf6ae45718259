/*
 * Checks the terms-of-use gate that the launcher goes through. The launcher screen finishes and
 * forwards to the terms screen until the user has agreed, and straight to the main screen
 * afterwards. acceptTermsAndStart performs that agreement and is the starting point for the other
 * screen tests.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Start;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Resolves the app's launcher intent from the package manager, so the test starts where the
     * home screen would.
     */
    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Starts the app from the launcher and accepts the terms of use: the main screen it lands on.
     */
    public static MainActivity_ acceptTermsAndStart() throws Exception {
        Activity first = Start.launch(launcher());
        // The launcher screen only forwards, so it must finish, and the screen it started is the
        // next one.
        assertTrue(first.isFinishing());
        AppUseContractActivity contract = (AppUseContractActivity) Start.launch(shadowOf(first).getNextStartedActivity());
        // The checkbox enables the start button; a click on a disabled button does nothing.
        contract.agreeCheckBox.performClick();
        contract.startButton.performClick();
        assertTrue(contract.isFinishing());
        return (MainActivity_) Start.launch(shadowOf(contract).getNextStartedActivity());
    }

    @Test
    public void termsOfUseGateTheMainScreenOnce() throws Exception {
        Activity first = Start.launch(launcher());
        AppUseContractActivity contract = (AppUseContractActivity) Start.launch(shadowOf(first).getNextStartedActivity());
        assertFalse(contract.startButton.isEnabled());
        contract.startButton.performClick();
        // Nothing is started while the box is unchecked.
        assertNull(shadowOf(contract).getNextStartedActivity());

        // Acceptance is stored, so starting again from the launcher now goes straight to main.
        MainActivity_ main = acceptTermsAndStart();
        assertFalse(main.isFinishing());
        // A fresh install shows all 15 sites as tabs.
        assertEquals(15, main.tabLayout.getTabCount());
        assertEquals("클리앙", main.tabLayout.getTabAt(0).getText().toString());

        Activity again = Start.launch(launcher());
        assertTrue(again instanceof MainActivity_);
        assertFalse(again.isFinishing());
    }
}
