/*
 * Reflects over every public field of R.color and R.drawable, checking that each ID's entry name
 * in the packaged resources equals the field name and that the resource loads as a color state
 * list or drawable, so an ID pointing to the wrong or no entry fails.
 */
package com.google.android.gms;

import static org.junit.Assert.*;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void eachIdNamesItsOwnEntryAndLoads() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		for(Class<?> type : new Class<?>[] {R.color.class, R.drawable.class})
			for(Field field : type.getFields()) {
				int id = field.getInt(null);
				// getResourceEntryName throws for an ID with no entry, which fails the test before
				// the comparison.
				assertEquals(field.getName(), resources.getResourceEntryName(id));
				assertNotNull(type == R.color.class ? resources.getColorStateList(id, null) : resources.getDrawable(id, null));
			}
	}
}
