/*
 * Room DAO for RoomUser rows in the user table. Three statement adapters, made once in the
 * constructor, bind an entity's fields to the insert, delete and update SQL, and each write runs
 * in a transaction that commits only if no exception is thrown. Raw-query methods map cursor rows
 * to RoomUser through one shared converter; list and delete methods run at once on the calling
 * thread, while Single-returning ones query when subscribed.
 */
package com.nornenix.roadpatrol.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RoomUser> __insertionAdapterOfRoomUser;

    private final EntityDeletionOrUpdateAdapter<RoomUser> __deletionAdapterOfRoomUser;

    private final EntityDeletionOrUpdateAdapter<RoomUser> __updateAdapterOfRoomUser;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoomUser = new EntityInsertionAdapter<RoomUser>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an id of 0; any other id, such as 5, is
                // written as given and, through OR REPLACE, overwrites the row with that key.
                return "INSERT OR REPLACE INTO `user` (`id`,`name`,`ages`,`sex`,`city`,`area`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomUser value) {
                // Placeholders are bound by position in the query's column order; the age value
                // fills the ages column.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getAge());
                stmt.bindLong(4, value.getSex());
                // A missing RoomHome writes NULL to city and area, the same as a RoomHome whose
                // two fields are null.
                final RoomHome _roomHome = value.getRoomHome();
                if (_roomHome != null) {
                    if (_roomHome.getCity() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _roomHome.getCity());
                    }
                    if (_roomHome.getArea() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _roomHome.getArea());
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                }
            }
        };
        this.__deletionAdapterOfRoomUser = new EntityDeletionOrUpdateAdapter<RoomUser>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone; other fields of the passed entity play no part.
                return "DELETE FROM `user` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomUser value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfRoomUser = new EntityDeletionOrUpdateAdapter<RoomUser>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user` SET `id` = ?,`name` = ?,`ages` = ?,`sex` = ?,`city` = ?,`area` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomUser value) {
                // The id is bound twice: position 1 rewrites id to the same value and position 7
                // selects the row, so an entity whose id has no row changes nothing.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getAge());
                stmt.bindLong(4, value.getSex());
                final RoomHome _roomHome = value.getRoomHome();
                if (_roomHome != null) {
                    if (_roomHome.getCity() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _roomHome.getCity());
                    }
                    if (_roomHome.getArea() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _roomHome.getArea());
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                }
                stmt.bindLong(7, value.getId());
            }
        };
    }

    @Override
    public void insert(final List<RoomUser> dataList) {
        // Room's guard against this blocking call running inside a suspending transaction is
        // checked before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list form returns no ids; the varargs insert returns them.
            __insertionAdapterOfRoomUser.insert(dataList);
            // Without this mark endTransaction in finally rolls back, so one failing row undoes
            // the whole batch.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final RoomUser... data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per entity, in argument order.
            List<Long> _result = __insertionAdapterOfRoomUser.insertAndReturnIdsList(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final RoomUser... data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so a missing row goes unreported.
            __deletionAdapterOfRoomUser.handleMultiple(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final RoomUser... data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfRoomUser.handleMultiple(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<RoomUser> doQueryByLimit(final SimpleSQLiteQuery simpleSQLiteQuery) {
        __db.assertNotSuspendingTransaction();
        // Runs at once on the calling thread; the cursor is closed in finally even if mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(__db, simpleSQLiteQuery, false, null);
        try {
            // Presized from the row count; no rows give an empty list.
            final List<RoomUser> _result = new ArrayList<RoomUser>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RoomUser _item;
                _item = __entityCursorConverter_comNornenixRoadpatrolRoomRoomUser(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected Single<List<RoomUser>> doFindAll(final SimpleSQLiteQuery simpleSQLiteQuery) {
        final SupportSQLiteQuery _internalQuery = simpleSQLiteQuery;
        // Nothing runs until subscription, and each subscriber repeats the query; no rows give an
        // empty list, not an error.
        return RxRoom.createSingle(new Callable<List<RoomUser>>() {
            @Override
            public List<RoomUser> call() throws Exception {
								final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
								try {
									final List<RoomUser> _result = new ArrayList<RoomUser>(_cursor.getCount());
									while(_cursor.moveToNext()) {
										final RoomUser _item;
										_item = __entityCursorConverter_comNornenixRoadpatrolRoomRoomUser(_cursor);
										_result.add(_item);
									}
									return _result;
								} finally {
									_cursor.close();
								}
            }
        });
    }

    @Override
    protected Single<RoomUser> doFind(final SimpleSQLiteQuery simpleSQLiteQuery) {
        final SupportSQLiteQuery _internalQuery = simpleSQLiteQuery;
        return RxRoom.createSingle(new Callable<RoomUser>() {
            @Override
            public RoomUser call() throws Exception {
								final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
								try {
									final RoomUser _result;
									// Only the first row is read; any further rows are ignored.
									if (_cursor.moveToFirst()) {
										_result = __entityCursorConverter_comNornenixRoadpatrolRoomRoomUser(_cursor);
									} else {
										_result = null;
									}
									// No row becomes an EmptyResultSetException carrying the SQL,
									// so the Single ends in an error instead of emitting null.
									if (_result == null) {
										throw new EmptyResultSetException("Query returned empty result set: " + _internalQuery.getSql());
									}
									return _result;
								} finally {
									_cursor.close();
								}
            }
        });
    }

    @Override
    protected int doDeleteAll(final SimpleSQLiteQuery simpleSQLiteQuery) {
        return executeDelete(simpleSQLiteQuery);
    }

    @Override
    protected int doDeleteByParams(final SimpleSQLiteQuery simpleSQLiteQuery) {
        return executeDelete(simpleSQLiteQuery);
    }

    // Runs the delete as a write, in a transaction, so the count is the rows deleted and observers
    // of the table are told when it ends.
    private int executeDelete(final SimpleSQLiteQuery simpleSQLiteQuery) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(simpleSQLiteQuery.getSql());
        // Arguments must be bound before execution; deleteAll's query has none, so nothing is
        // bound.
        simpleSQLiteQuery.bindTo(_stmt);
        __db.beginTransaction();
        try {
            // The count of deleted rows, 0 when nothing matched.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<RoomUser> doQueryByOrder(final SimpleSQLiteQuery simpleSQLiteQuery) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, simpleSQLiteQuery, false, null);
        try {
            final List<RoomUser> _result = new ArrayList<RoomUser>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RoomUser _item;
                _item = __entityCursorConverter_comNornenixRoadpatrolRoomRoomUser(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Empty because none of these queries uses a type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Looks up columns by name and skips any that are absent (-1), so a query selecting fewer
    // columns leaves those fields at RoomUser's defaults.
    private RoomUser __entityCursorConverter_comNornenixRoadpatrolRoomRoomUser(
			final Cursor cursor) {
        RoomUser entity = new RoomUser();
        final int idIndex = cursor.getColumnIndex("id");
        if (idIndex != -1) {
            final int _tmpId;
            _tmpId = cursor.getInt(idIndex);
            entity.setId(_tmpId);
        }
        final int nameIndex = cursor.getColumnIndex("name");
        if (nameIndex != -1) {
            final String _tmpName;
            if (cursor.isNull(nameIndex)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(nameIndex);
            }
            entity.setName(_tmpName);
        }
        final int ageIndex = cursor.getColumnIndex("ages");
        if (ageIndex != -1) {
            final int _tmpAge;
            _tmpAge = cursor.getInt(ageIndex);
            entity.setAge(_tmpAge);
        }
        final int sexIndex = cursor.getColumnIndex("sex");
        if (sexIndex != -1) {
            final int _tmpSex;
            _tmpSex = cursor.getInt(sexIndex);
            entity.setSex(_tmpSex);
        }
        final int roomHomeCityIndex = cursor.getColumnIndex("city");
        final int roomHomeAreaIndex = cursor.getColumnIndex("area");
        RoomHome _roomHome = null;
        // A RoomHome is made only when city or area holds a value: city X with area NULL gives a
        // RoomHome with city X and area null, but both NULL give a null RoomHome, so a saved
        // RoomHome with two null fields reads back as null.
        if ((roomHomeCityIndex != -1 && !cursor.isNull(roomHomeCityIndex)) || (roomHomeAreaIndex != -1 && !cursor.isNull(roomHomeAreaIndex))) {
            _roomHome = new RoomHome();
            if (roomHomeCityIndex != -1) {
                final String _tmpCity;
                if (cursor.isNull(roomHomeCityIndex)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = cursor.getString(roomHomeCityIndex);
                }
                _roomHome.setCity(_tmpCity);
            }
            if (roomHomeAreaIndex != -1) {
                final String _tmpArea;
                if (cursor.isNull(roomHomeAreaIndex)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = cursor.getString(roomHomeAreaIndex);
                }
                _roomHome.setArea(_tmpArea);
            }
        }
        entity.setRoomHome(_roomHome);
        return entity;
    }
}
