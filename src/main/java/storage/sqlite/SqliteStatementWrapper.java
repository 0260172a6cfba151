/*
 * Adapts an Android SQLiteStatement to the androidx SupportSQLiteStatement interface. Binding
 * comes from FrameworkSQLiteProgram, which is given the same statement. Each execute or query
 * method calls the matching statement method and returns its result unchanged.
 */
package storage.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class SqliteStatementWrapper extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
    /**
     * The same statement is also passed to the superclass, so bind calls and executions act on one
     * object.
     */
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    // The statement's runs, handed to the framework statement.
    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
