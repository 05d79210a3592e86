/*
 * Checks that the member store holds a single member. Adding a second member replaces the first. A
 * later add for the same member without a token updates the other fields but keeps the stored
 * token. Deleting leaves neither a member nor a token.
 */
package com.lanvovio.astrika.eventvisitorapp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanvovio.astrika.eventvisitorapp.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberDatabaseHandlerTest {

    /**
     * Sets only the id, first name and token; every other field stays at its default.
     */
    private static User member(long id, String name, String token) {
        User user = new User();
        user.setUserId(id);
        user.setFirstName(name);
        user.setToken(token);
        return user;
    }

    @Test
    public void keepsOneMemberAndItsTokenUntilDeleted() {
        MemberDatabaseHandler db = new MemberDatabaseHandler(RuntimeEnvironment.getApplication());
        assertNull(db.getUser());
        assertNull(db.getToken());

        db.addUser(member(1, "Asha", "t-1"));
        db.addUser(member(2, "Ravi", "t-2"));
        // Only the second member is read back, so the store keeps just the latest add.
        assertEquals(Long.valueOf(2), db.getUser().getUserId());
        assertEquals("t-2", db.getToken());

        // A profile refresh carries no token and keeps the one from sign-in.
        db.addUser(member(2, "Ravi K", null));
        assertEquals("Ravi K", db.getUser().getFirstName());
        assertEquals("t-2", db.getToken());

        db.deleteUser(db.getUser());
        assertNull(db.getUser());
        assertNull(db.getToken());
    }
}
