/*
 * Stand-in for an Oracle server, on the test classpath only. A JDBC driver for
 * jdbc:oracle:thin:@host:port:SID and jdbc:oracle:thin:@//host:port/SID URLs that hands on to an
 * H2 database in Oracle mode, kept per SID in a file under the system temp folder, and creates
 * over H2's INFORMATION_SCHEMA the data dictionary views that FieldUtils reads.
 */
package oraclestub;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleStubDriver implements Driver {

    private static final Pattern URL = Pattern.compile("jdbc:oracle:thin:@(?://)?[^:/]+:\\d+[:/](\\w+)");

    /**
     * Unlike Oracle, which reports a TIMESTAMP column as TIMESTAMP(n), these views report both
     * DATE and TIMESTAMP columns as DATE, so FieldUtils gives them jdbcType DATE.
     */
    private static final String[] DICTIONARY = {
        "CREATE OR REPLACE VIEW USER_TAB_COMMENTS AS SELECT TABLE_NAME, REMARKS COMMENTS"
            + " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = CURRENT_SCHEMA",
        "CREATE OR REPLACE VIEW USER_COL_COMMENTS AS SELECT TABLE_NAME, COLUMN_NAME, REMARKS COMMENTS"
            + " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = CURRENT_SCHEMA",
        "CREATE OR REPLACE VIEW USER_TAB_COLUMNS AS SELECT TABLE_NAME, COLUMN_NAME, ORDINAL_POSITION COLUMN_ID,"
            + " CASE WHEN DATA_TYPE IN ('NUMERIC', 'DECIMAL', 'DECFLOAT', 'INTEGER', 'BIGINT', 'SMALLINT', 'TINYINT')"
            + " THEN 'NUMBER' WHEN DATA_TYPE IN ('DATE', 'TIMESTAMP') THEN 'DATE'"
            + " WHEN DATA_TYPE = 'CHARACTER VARYING' THEN 'VARCHAR2' WHEN DATA_TYPE = 'CHARACTER' THEN 'CHAR'"
            + " WHEN DATA_TYPE = 'CHARACTER LARGE OBJECT' THEN 'CLOB' WHEN DATA_TYPE = 'BINARY LARGE OBJECT' THEN 'BLOB'"
            + " ELSE DATA_TYPE END DATA_TYPE, NUMERIC_SCALE DATA_SCALE"
            + " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = CURRENT_SCHEMA",
        "CREATE OR REPLACE VIEW USER_CONSTRAINTS AS SELECT CONSTRAINT_NAME, TABLE_NAME,"
            + " CASE CONSTRAINT_TYPE WHEN 'PRIMARY KEY' THEN 'P' WHEN 'UNIQUE' THEN 'U' WHEN 'FOREIGN KEY' THEN 'R'"
            + " ELSE 'C' END CONSTRAINT_TYPE FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS WHERE TABLE_SCHEMA = CURRENT_SCHEMA",
        "CREATE OR REPLACE VIEW USER_CONS_COLUMNS AS SELECT CONSTRAINT_NAME, TABLE_NAME, COLUMN_NAME, ORDINAL_POSITION POSITION"
            + " FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE WHERE TABLE_SCHEMA = CURRENT_SCHEMA"
    };

    static {
        try {
            DriverManager.registerDriver(new OracleStubDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        Matcher matcher = URL.matcher(url);
        if (!matcher.matches()) {
            return null;
        }
        // Host and port are ignored and only the SID picks the database file, whereas the Oracle
        // driver connects to the server at that host and port.
        File file = new File(System.getProperty("java.io.tmpdir"), "oracle-stub-" + matcher.group(1));
        Connection conn = new org.h2.Driver().connect("jdbc:h2:" + file.getAbsolutePath() + ";MODE=Oracle", info);
        try (Statement st = conn.createStatement()) {
            for (String view : DICTIONARY) {
                st.execute(view);
            }
        }
        return conn;
    }

    public boolean acceptsURL(String url) {
        return URL.matcher(url).matches();
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
