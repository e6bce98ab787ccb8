// Stand-in for Room's RxJava 3 support (room-rxjava3): a query for one row found none.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
