/*
 * One object serving several callback interfaces, where the kind fixed at construction picks what
 * each method does. apply turns its input into a result by kind: it wraps a timeout cause in an
 * exception, reads a cursor into a list, a boolean or one byte array, or encodes a report as UTF-8
 * bytes. c returns a string read from a Context, and a passes JSON reading to one of three j8.a_2
 * methods. Each method sends unlisted kinds to its default branch.
 */
package app.home;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.lifecycle.Observer;

import com.google.firebase.FirebaseCommonRegistrar;

import i8.a0_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class MiscDispatcher implements Observer, e5.q.a_2, h9.f.a_2, j8.a_2.a_3, u4.e_2 {
   public final int kind;

   public MiscDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onChanged(Object value) {
      // The observed list is not used.
      List list = (List) value;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         case 2: {
            Throwable cause = (Throwable) value;
            // Kinds 2 and 3 never return; the cause is kept inside the thrown exception.
            throw new f5.a_2("Timed out while trying to open db.", cause);
         }
         case 3: {
            Throwable cause = (Throwable) value;
            throw new f5.a_2("Timed out while trying to acquire the lock.", cause);
         }
         case 4: {
            Cursor cursor = (Cursor) value;
            List<Object> contexts = new ArrayList<>();

            // One built object per row, from columns 1 to 3; an empty cursor gives an empty list.
            while (cursor.moveToNext()) {
               x4.j.a_2 builder = x4.Reflection.getOrCreateKotlinClass();
               builder.b(cursor.getString(1));
               builder.c(h5.a_2.b(cursor.getInt(2)));
               String extras = cursor.getString(3);
               byte[] extrasBytes;
               // A NULL column 3 leaves the extras bytes null instead of decoding them.
               if (extras == null) {
                  extrasBytes = null;
               } else {
                  extrasBytes = Base64.decode(extras, 0);
               }

               builder.b = extrasBytes;
               contexts.add(builder.a());
            }
            return contexts;
         }
         case 5: {
            Cursor cursor = (Cursor) value;
            // True when the cursor holds at least one row.
            return cursor.getCount() > 0;
         }
         case 6: {
            Cursor cursor = (Cursor) value;
            List<byte[]> chunks = new ArrayList<>();
            int totalLength = 0;

            while (cursor.moveToNext()) {
               byte[] blob = cursor.getBlob(0);
               chunks.add(blob);
               totalLength += blob.length;
            }

            // Blobs are joined in row order: blobs of 3 and 5 bytes give an 8-byte array, with the
            // second copied at offset 3. No rows give an empty array.
            byte[] joined = new byte[totalLength];
            int offset = 0;

            for (int index = 0; index < chunks.size(); ++index) {
               byte[] chunk = chunks.get(index);
               System.arraycopy(chunk, 0, joined, offset, chunk.length);
               offset += chunk.length;
            }

            return joined;
         }
         default: {
            a0_2 report = (a0_2) value;
            m8.a_2.b.getClass();
            u8.d_2 encoder = j8.a_2.a;
            encoder.getClass();
            StringWriter writer = new StringWriter();

            try {
               encoder.a(report, writer);
            } catch (IOException ignored) {
            }

            return writer.toString().getBytes(Charset.forName("UTF-8"));
         }
      }
   }

   @Override
   public final String c(Context context) {
      switch (this.kind) {
         case 7: {
            ApplicationInfo info = context.getApplicationInfo();
            // A missing ApplicationInfo yields an empty string.
            return info != null ? String.valueOf(info.targetSdkVersion) : "";
         }
         default: {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // No recorded installer gives an empty string.
            return installer != null ? FirebaseCommonRegistrar.b(installer) : "";
         }
      }
   }

   @Override
   public final Object a(JsonReader reader) throws IOException {
      switch (this.kind) {
         case 9:
            return j8.a_2.d(reader);
         case 10:
            return j8.a_2.b(reader);
         default:
            return j8.a_2.a(reader);
      }
   }
}
