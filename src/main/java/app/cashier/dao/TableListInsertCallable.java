package app.cashier.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TableListInsertCallable implements Callable<ia.i_2> {
    public final TableDao dao;
    public final List entities;

    public TableListInsertCallable(TableDao dao, ArrayList entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public ia.i_2 call() {
        this.dao.database.c();
        try {
            TableInserter inserter = this.dao.tableInserter;
            // One statement is reused for every entity and handed back in the inner finally, even
            // if a row throws.
            n1.f statement = inserter.a();
            try {
                for (Object entity : this.entities) {
                    inserter.d(statement, entity);
                    statement.o0();
                }
            } finally {
                inserter.c(statement);
            }
            // Reached only after every row succeeds; an empty list writes nothing but still gets
            // here.
            this.dao.database.q();
            return ia.i_2.a;
        } finally {
            this.dao.database.m();
        }
    }
}
