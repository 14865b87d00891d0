package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;

public class LoginJobTest extends AppTest {

	@Test
	public void logsInAndOpensTheHomeScreen() {
		SlidingActivity home = login("lihua", "111111");
		assertNotNull(home.findViewById(R.id.content));
		assertEquals(View.VISIBLE, home.findViewById(R.id.content).getVisibility());
	}
}
