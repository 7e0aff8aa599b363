package ads;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import com.squareup.picasso.Callback;

public class ImageLoader {
    public interface LoadCallback {
        void onStart(); // gọi khi bắt đầu load

        void onError();

        void onSuccess();
    }
    // Tên các tệp cache đang được tải về
    private static final HashMap<String, Boolean> pendingDownloads = new HashMap<>();

    /**
     * Downloads url into the temporary destFile on a background thread and copies it to saveFile,
     * the cache file read by loadImageWithCallback. onPreExecute and onPostExecute run on the main
     * thread and set and clear saveFile's name in pendingDownloads, so the mark stays set for the
     * whole download whether it succeeds or throws.
     */
    private static void cacheImageAsync(final String url, final File destFile, final File saveFile) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                pendingDownloads.remove(saveFile.getName());
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    LinkUtils.downloadFile(url, destFile.getAbsolutePath());
                    // An empty or missing temp file is never copied, so a failed download leaves
                    // the cache file untouched and the next call still finds no cache hit.
                    if (destFile.length() > 0) {
                        FileUtils.copyFile(destFile, saveFile);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    if (destFile != null) {
                        destFile.delete();
                    }
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pendingDownloads.put(saveFile.getName(), true);
            }
        }.execute();
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (url != null && url.length() > 1) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                Picasso.get().load(url).into(imageView);
            } else if (url.startsWith("drawable://")) {
                try {
                    int id = Integer.parseInt(url.substring(11));
                    Picasso.get().load(id).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("assets://")) {
                String path = url.substring(9);
                Picasso.get().load(Uri.parse("file:///android_asset/" + path)).into(imageView);
            } else {
                Picasso.get().load(new File(url)).into(imageView);
            }
        }
    }

    /**
     * Same prefix dispatch as loadImage, plus placeholder and error images from defaultResource,
     * the optional disk cache and callback notifications. onStart is called as soon as the url
     * passes the length check, before the cache is looked at.
     */
    public static void loadImageWithCallback(final Context context, final ImageView imageView, final String url, String nameToCache,
                                             final int defaultResource, boolean cacheEnabled, final LoadCallback callback) {
        if (url == null || url.length() <= 1) {
            return;
        }
        // Gọi onStart trước khi bắt đầu load
        if (callback != null) {
            callback.onStart();
        }
        // Lấy trước từ cache nếu đã có
        File localFile = null;
        if (cacheEnabled) {
            try {
                // The cache file name is nameToCache when given, else ApiEndpoints.sha1Hex of the
                // trimmed url, so the same url with surrounding spaces maps to one file. If that
                // throws NoSuchAlgorithmException, localFile stays null and the image loads
                // without any caching.
                final String s = (nameToCache == null || nameToCache.length() < 1) ?
                        ApiEndpoints.sha1Hex(url.trim()) : nameToCache;
                localFile = new File(context.getFilesDir(), s);
                // length() is 0 for a file that does not exist, so any non-empty file counts as a
                // hit and the return skips the network entirely.
                if (localFile.length() > 0) {
                    Picasso.get().load(localFile).into(imageView);
                    // Gọi onSuccess khi load thành công từ cache
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///")) {
            final File finalLocalFile = localFile;
            Picasso.get().load(url)
                    .placeholder(defaultResource)
                    .error(defaultResource)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (cacheEnabled && finalLocalFile != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                // A non-null entry means a download for this cache name is already
                                // running, so a second one is not started.
                                if (pendingDownloads.get(finalLocalFile.getName()) == null) {
                                    // The temp name comes from the current time in milliseconds,
                                    // so it differs from the cache name and the cache file only
                                    // appears once copyFile has run.
                                    final File destFile = new File(context.getFilesDir(), System.currentTimeMillis() + ".tmp");
                                    cacheImageAsync(url, destFile, finalLocalFile);
                                }
                            }
                            // Gọi onSuccess khi load thành công
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // Gọi onError khi lỗi
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    });
        } else if (url.startsWith("drawable://")) {
            try {
                int id = Integer.parseInt(url.substring(11));
                Picasso.get().load(id).placeholder(defaultResource).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("assets://")) {
            String path = url.substring(9);
            Picasso.get().load(Uri.parse("file:///android_asset/" + path)).placeholder(defaultResource).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            // A plain path is first read as a local file with NetworkPolicy.OFFLINE; if that
            // fails, onError retries the same string as a Picasso url.
            Picasso.get().load(new File(url))
                    .placeholder(defaultResource)
                    .error(defaultResource)
                    .networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Nếu gặp lỗi thì tải từ url
                    Picasso.get().load(url)
                            .placeholder(defaultResource)
                            .error(defaultResource).
                            into(imageView, new Callback() {
                                @Override
                                public void onError(Exception e) {
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                }
                            });
                }
            });
        }
    }
}
