package app.cashier.dao;

import static org.junit.Assert.assertEquals;

import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.local.models.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void opens() {
        AppDatabase db = Db.open();
        CategoryDao dao = db.getCategoryDao();
        Db.await(c -> dao.insert(new Category("Drinks", null, null, 0), c));
        List<Category> all = Db.first(dao.getAll());
        assertEquals(1, all.size());
        db.close();
    }
}
