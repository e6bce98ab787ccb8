/*
 * Robolectric tests of the Room UserDao against the app's database file: inserting, finding by
 * column, updating, deleting, paging, replacing on an existing id, and the error for a missing
 * row. Every DAO call goes through off(), which submits it to the single worker thread and blocks
 * on the Future. Results therefore come back in call order, and a DAO exception surfaces as an
 * ExecutionException wrapping it. After each test the database is closed and the worker is shut
 * down.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.rxjava3.EmptyResultSetException;

import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.room.DBRoomInstance;
import com.nornenix.roadpatrol.room.RoomHome;
import com.nornenix.roadpatrol.room.RoomUser;
import com.nornenix.roadpatrol.room.UserDao;
import com.nornenix.roadpatrol.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/** Room refuses the main thread, so the DAO is called from a worker, as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    /**
     * One thread, so the submitted calls run one after another in the order the test makes them.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Not final because a test that closes the database must fetch a new DAO from the reopened
     * instance.
     */
    private UserDao dao = DBRoomInstance.getDBInstance().getUserDao();

    @After
    public void close() {
        DBRoomInstance.closeDatabase();
        worker.shutdown();
    }

    @Test
    public void usersAreAddedFoundChangedAndDeletedInTheAppsDatabaseFile() throws Exception {
        // The varargs insert returns the row ids in argument order, so ids.get(0) is 张三's. 李四 is
        // stored without a home, because both of its home values are null.
        List<Long> ids = off(() -> dao.insert(user("张三", 30, "武汉", "武昌"), user("李四", 25, null, null)));
        assertTrue(new File(FileUtils.getDiskFileDir(MyApplication.getContext(), "db"), "jetPackTest.db").exists());

        RoomUser zhang = off(() -> dao.find("id", ids.get(0).intValue()).blockingGet());
        assertEquals("张三", zhang.getName());
        assertEquals(30, zhang.getAge());
        assertEquals("武汉", zhang.getRoomHome().getCity());
        assertEquals("武昌", zhang.getRoomHome().getArea());

        zhang.setAge(31);
        off(() -> dao.update(zhang));
        // Reading the row back proves that update wrote age 31 to the database.
        assertEquals(31, off(() -> dao.find("id", zhang.getId()).blockingGet()).getAge());
        off(() -> dao.delete(zhang));
        assertEquals("[李四]", names(off(() -> dao.findAll().blockingGet())));
        // deleteByParams returns the number of rows it removed: here the single 李四.
        assertEquals(1, (int) off(() -> dao.deleteByParams("name", "李四")));
        assertEquals("[]", names(off(() -> dao.findAll().blockingGet())));
    }

    @Test
    public void pagesFollowTheMatchesAndRowsOutliveReopeningUntilDeleteAll() throws Exception {
        // Five users are in 武汉, with x in 宜昌 between u2 and u3. Offset 2 therefore skips u1 and
        // u2, and x is filtered out, giving u3 and u4.
        off(() -> dao.insert(user("u1", 1, "武汉", null), user("u2", 2, "武汉", null), user("x", 3, "宜昌", null),
                user("u3", 4, "武汉", null), user("u4", 5, "武汉", null), user("u5", 6, "武汉", null)));
        // limit 2 offset 2: the third and fourth match
        assertEquals("[u3, u4]", names(off(() -> dao.doQueryByLimit("city", "武汉", 2, 2))));

        DBRoomInstance.closeDatabase();
        // The old DAO belongs to the closed database, so it is replaced. The six rows that follow
        // prove the data stayed in the file.
        dao = DBRoomInstance.getDBInstance().getUserDao();
        assertEquals(6, off(() -> dao.findAll().blockingGet()).size());
        // deleteAll returns a value, so the Callable overload of off() is used and the count 6
        // comes back.
        assertEquals(6, (int) off(dao::deleteAll));
        assertEquals("[]", names(off(() -> dao.findAll().blockingGet())));
    }

    @Test
    public void idZeroAddsAnExistingIdReplacesAndAMissingRowIsAnError() throws Exception {
        // user() never sets an id, so Room assigns one, and insert returns it.
        long id = off(() -> dao.insert(user("王五", 40, null, null))).get(0);
        assertNull(off(() -> dao.findAll().blockingGet()).get(0).getRoomHome());
        RoomUser again = user("王五改", 41, null, "洪山");
        again.setId((int) id);
        // Inserting with an existing id returns the same id and replaces the row, which is why
        // only 王五改 remains.
        assertEquals(id, (long) off(() -> dao.insert(again)).get(0));
        List<RoomUser> all = off(() -> dao.findAll().blockingGet());
        assertEquals("[王五改]", names(all));
        // A home with only an area is still stored, so roomHome is not null but its city is.
        assertNull(all.get(0).getRoomHome().getCity());
        assertEquals("洪山", all.get(0).getRoomHome().getArea());

        try {
            // id + 1 does not exist, so blockingGet throws EmptyResultSetException, which get()
            // wraps in ExecutionException. The AssertionError is not caught by this catch, so
            // finding a row fails the test.
            off(() -> dao.find("id", (int) id + 1).blockingGet());
            throw new AssertionError("found a missing row");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof EmptyResultSetException);
        }
    }

    /**
     * Builds an unsaved RoomUser and attaches a RoomHome only when city or area is given, so two
     * nulls leave roomHome null.
     */
    private static RoomUser user(String name, int age, String city, String area) {
        RoomUser user = new RoomUser();
        user.setName(name);
        user.setAge(age);
        if (city != null || area != null) {
            RoomHome home = new RoomHome();
            home.setCity(city);
            home.setArea(area);
            user.setRoomHome(home);
        }
        return user;
    }

    private static String names(List<RoomUser> users) {
        // Gives the names in list order as "[a, b]", or "[]" for an empty list.
        return users.stream().map(RoomUser::getName).collect(Collectors.toList()).toString();
    }

    private <T> T off(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private void off(Runnable run) throws Exception {
        worker.submit(run).get();
    }
}
