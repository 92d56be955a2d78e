/*
 * Tests the search tab. A 12-entry category grid sits under a search field, and a radio group
 * picks the engine. Enter in the field, a category tap or tv_share opens the checked engine's
 * screen with the word in the "titel" extra. The clear button empties the field.
 */
package com.app.jdxsxp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.jdxsxp.MainActivity;
import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.SearchActivity;
import com.app.jdxsxp.activity.SearchBaiduPicActivity;
import com.app.jdxsxp.activity.SearchSougouPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragment1Test {
    /**
     * Checks the button whose visible text equals the label, so the test depends on the label
     * strings; an unmatched label checks nothing.
     */
    private static void check(View view, String label) {
        RadioGroup group = (RadioGroup) view.findViewById(R.id.radiogroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(label)) {
                button.setChecked(true);
            }
        }
    }

    private static void expect(MainActivity main, Class<?> screen, String word) {
        // Takes the next started intent and checks its target screen and its word.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("titel"));
    }

    @Test
    public void categoriesAndWordsOpenTheCheckedEngine() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment1 search = (SearchFragment1) main.getSupportFragmentManager().findFragmentByTag("custom1");
        View view = search.getView();
        GridView categories = (GridView) view.findViewById(R.id.gridview);
        assertEquals(12, categories.getAdapter().getCount());
        // the grid gets the room below the field, with cells on screen
        assertTrue(categories.getHeight() > 0);
        assertTrue(categories.getChildCount() > 0);

        EditText editText = (EditText) view.findViewById(R.id.editText);
        editText.setText("汽车");
        editText.requestFocus();
        // Robolectric keeps the activity's focus apart from the window's
        shadowOf(main).setCurrentFocus(editText);
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // No engine has been picked yet, so the default checked one opens SearchBaiduPicActivity.
        expect(main, SearchBaiduPicActivity.class, "汽车");

        check(view, "360识图");
        categories.performItemClick(categories.getAdapter().getView(3, null, categories), 3, 0);
        // A category tap sends that category's title, not the word in the field.
        expect(main, SearchActivity.class, search.myList.get(3).getTitle());

        check(view, "搜狗识图");
        view.findViewById(R.id.tv_share).performClick();
        // tv_share sends the typed word to the engine checked now.
        expect(main, SearchSougouPicActivity.class, "汽车");

        view.findViewById(R.id.clear).performClick();
        // Clearing leaves an empty field.
        assertEquals("", editText.getText().toString());
    }
}
