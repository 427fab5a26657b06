/*
 * Opens a write stream for a file's path through the storage access framework once a boolean
 * result arrives, and passes the stream, or null, to a StreamConsumer. Mode 0 resolves a root URI
 * through MediaChecker and, if no document exists yet, creates one under a tree URI before opening
 * it. Every other mode looks the document up, falls back to a second lookup, creates the file when
 * needed and checks that it is writable. Checked exceptions escape unwrapped through sneakyThrow.
 */
package app.tabs;

import kotlin.Unit;

import org.priroto.phone.activities.SimpleActivity;
import base.StreamConsumer;

import models.FileItem;

import documents.DocumentFile;

import telecom.TelecomUtils;

import app.function.types.Callback;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.google.android.gms.internal.measurement.U1_2;

import java.io.FileNotFoundException;
import java.io.OutputStream;

public final class DocumentWriter implements Callback {
   public final int mode;
   public final StreamConsumer callback;
   public final SimpleActivity context;
   public final FileItem file;

   public DocumentWriter(SimpleActivity context, FileItem file, StreamConsumer callback, int mode) {
      this.mode = mode;
      this.context = context;
      this.file = file;
      this.callback = callback;
   }

   @Override
   public Object apply2(Object granted) {
      try {
         switch(this.mode) {
         case 0:
            // A false result does nothing: the callback is not called at all and Unit is returned.
            if ((Boolean)granted) {
               FileItem record = this.file;
               SimpleActivity context = this.context;
               String path = record.path;
               // The target URI is fixed before any creation, so the stream below opens this URI
               // whether or not creation succeeded.
               Uri target = MediaChecker.getRootUri(context, path);
               if (!MediaChecker.hasDocument(context, path)) {
                  try {
                     Uri treeUri = Uri.parse(MediaChecker.getTreeUriString(context, path));
                     String parentPath = U1_2.q(path);
                     // The document for the U1_2.q value of the path is made first when missing,
                     // because the new document's parent URI is built from its document id.
                     if (!MediaChecker.hasDocument(context, parentPath)) {
                        MediaChecker.ensureDocument(context, parentPath);
                     }

                     String parent = U1_2.q(path);
                     String documentId = MediaChecker.getDocumentId(context, parent);
                     Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
                     // DocumentsContract.createDocument takes the MIME type before the display
                     // name, so U1_2.p(path) fills the type and U1_2.m(path) the name.
                     DocumentsContract.createDocument(context.getContentResolver(), parentUri, U1_2.p(path), U1_2.m(path));
                  } catch (IllegalStateException e) {
                     // Only IllegalStateException is logged here; the stream is still opened
                     // below.
                     TelecomUtils.logError(context, e);
                  }
               }

               Context appContext = context.getApplicationContext();
               // Mode "wt" opens for writing and truncates existing content; a
               // FileNotFoundException here isn't caught locally and leaves through sneakyThrow.
               OutputStream stream = appContext.getContentResolver().openOutputStream(target, "wt");
               this.callback.accept(stream);
            }
            break;
         default:
            if ((Boolean)granted) {
               FileItem record = this.file;
               SimpleActivity context = this.context;
               String path = record.path;
               DocumentFile found = MediaChecker.findDocumentFile(context, path);
               DocumentFile document = found;
               // When the path itself has no document, the lookup is repeated with the U1_2.q
               // value of the path.
               if (found == null) {
                  String parentPath = U1_2.q(path);
                  document = MediaChecker.findDocumentFile(context, parentPath);
               }

               StreamConsumer callback = this.callback;
               // Neither lookup found a document, so the entry for the path is removed and the
               // callback gets null.
               if (document == null) {
                  MediaChecker.removeDocument(context, path);
                  callback.accept((OutputStream)null);
               } else {
                  // If hasDocument reports the path present, the document from whichever lookup
                  // succeeded is kept as it is.
                  if (!MediaChecker.hasDocument(context, path)) {
                     DocumentFile existing = MediaChecker.findDocumentFile(context, path);
                     if (existing == null) {
                        String name = record.name;
                        switch(document.kind) {
                        case 0:
                           // Kind 0 is rejected with an exception that escapes apply2 without any
                           // callback call.
                           throw new UnsupportedOperationException();
                        default:
                           Uri parentUri = document.uri;
                           Context documentContext = document.context;
                           Uri created = null;
                           try {
                              created = DocumentsContract.createDocument(documentContext.getContentResolver(), parentUri, "", name);
                           } catch (Exception e) {
                              // a failed creation leaves the document unset
                           }

                           // A null URI or an exception from createDocument leaves document null,
                           // which the check below turns into a removal plus a null callback.
                           document = created != null ? new DocumentFile(documentContext, created) : null;
                           break;
                        }
                     } else {
                        document = existing;
                     }
                  }

                  // Past this check the callback receives either an open stream or null; only a
                  // FileNotFoundException from opening is turned into null.
                  if (document != null && document.canWrite()) {
                     try {
                        OutputStream stream = context.getApplicationContext().getContentResolver().openOutputStream(document.getUri(), "wt");
                        callback.accept(stream);
                     } catch (FileNotFoundException e) {
                        TelecomUtils.logError(context, e);
                        callback.accept((OutputStream)null);
                     }
                  } else {
                     MediaChecker.removeDocument(context, path);
                     callback.accept((OutputStream)null);
                  }
               }
            }
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Any Throwable, checked or not, is rethrown as it is; sneakyThrow never returns, and the
         // throw here only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
