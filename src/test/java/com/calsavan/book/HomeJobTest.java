package com.calsavan.book;

import static org.junit.Assert.assertTrue;

import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.stub.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeJobTest extends JobTest {

    @Test
    public void launcherShowsDiscoverBooks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil("discover books", () -> StandInServer.bookNames().stream().anyMatch(n -> shows(home, n)));
        System.out.println(texts(home));
        assertTrue(true);
    }
}
