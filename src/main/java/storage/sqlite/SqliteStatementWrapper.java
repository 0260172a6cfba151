package storage.sqlite;

import android.database.sqlite.SQLiteStatement;

import app.sync2.e_2;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements e_2 {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        // The same statement object goes to the base wrapper and to this field.
        super(statement);
        this.statement = statement;
    }
}
