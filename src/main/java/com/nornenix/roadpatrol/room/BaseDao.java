/*
 * Generic Room DAO base: annotated methods write entities, and public helpers build SQL text for
 * the subclass's table and pass it to @RawQuery methods. The table name is computed once, while
 * the object is created, from getTableName, which subclasses may override; beginSql starts every
 * statement with it. Finders return RxJava Singles, while deletes and the limit query run on the
 * calling thread.
 */
package com.nornenix.roadpatrol.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.nornenix.roadpatrol.base.BaseUtil;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public abstract class BaseDao<T> {
    private static final int DEL = 1;
    private static final int FIND = 2;
    /**
     * REPLACE removes a row with the same key before inserting, so a duplicate overwrites instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insert(T... data);

    @Delete
    public abstract void delete(T... data);

    /**
     * ABORT makes a constraint conflict, such as moving a row onto a key already in use, fail the
     * update with an exception.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    public abstract void update(T... data);

    /**主要通过限定条件分页查询数据*/
    @RawQuery
    protected abstract List<T> doQueryByLimit(SimpleSQLiteQuery simpleSQLiteQuery);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<T> dataList);

    @RawQuery
    protected abstract List<T> doQueryByOrder(SimpleSQLiteQuery querySql);

    @RawQuery
    protected abstract Single<List<T>> doFindAll(SimpleSQLiteQuery querySql);

    @RawQuery
    protected abstract Single<T> doFind(SimpleSQLiteQuery querySql);

    @RawQuery
    protected abstract int doDeleteAll(SimpleSQLiteQuery querySql);

    @RawQuery
    protected abstract int doDeleteByParams(SimpleSQLiteQuery querySql);

    /**
     * Builds DELETE FROM followed by the table name with no WHERE, so every row goes; returns how
     * many were removed.
     */
    public int deleteAll() {
        return doDeleteAll(new SimpleSQLiteQuery(beginSql(DEL, false).toString()));
    }

    /**
     * Builds SELECT * FROM followed by the table name; the whole table is emitted as one list when
     * subscribed.
     */
    public Single<List<T>> findAll() {
        return doFindAll(new SimpleSQLiteQuery(beginSql(FIND, false).toString()));
    }

    /**
     * Builds, for example, SELECT * FROM user WHERE id=? and binds the number as the only
     * argument; columnName goes into the SQL text unbound, so it must be a real column name.
     */
    public Single<T> find(String columnName, Integer columnValue) {
        return doFind(new SimpleSQLiteQuery(beginSql(FIND, true).append(columnName).append("=?").toString(), new Integer[]{columnValue}));
    }

    public int deleteByParams(String columnName, String columnValue) {
        return doDeleteByParams(new SimpleSQLiteQuery(beginSql(DEL, true).append(columnName).append("=?").toString(), new Object[]{columnValue}));
    }

    /**
     * For column name, value a, limit 10 and offset 20 this runs SELECT * FROM user WHERE name = ?
     * limit 10 offset 20, with only the value bound.
     */
    public List<T> doQueryByLimit(String columnName, String columnValue, int limit, int offset) {
        return doQueryByLimit(new SimpleSQLiteQuery(beginSql(FIND, true)
                .append(columnName).append(" = ?")
                .append(" limit ").append(limit).append(" offset ").append(offset).toString(), new Object[]{columnValue}));
    }

    /**
     * Initialized while the base constructor runs, before subclass fields exist, so a getTableName
     * override must not depend on subclass state.
     */
    private String tableName = getTableName();

    /**
     * Defaults to the simple name of the class BaseUtil finds as the first type argument, or null
     * if it finds none.
     */
    protected String getTableName() {
        Class<T> clazz = BaseUtil.getSuperGenericClass(this, 0);
        if (clazz != null) {
            return clazz.getSimpleName();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Class<T> getSuperClass() {
        return BaseUtil.getSuperGenericClass(this, 0);
    }

    /**
     * withWhere adds a trailing WHERE that the caller must complete with a condition.
     */
    private StringBuffer beginSql(int type, boolean withWhere) {
        StringBuffer sbfQuerySql = new StringBuffer();
        switch (type) {
            case DEL:
                sbfQuerySql.append("DELETE FROM ");
                break;
            case FIND:
                sbfQuerySql.append("SELECT * FROM ");
                break;
        }
        sbfQuerySql.append(tableName);
        if (withWhere) {
            sbfQuerySql.append(" WHERE ");
        }
        return sbfQuerySql;
    }
}
