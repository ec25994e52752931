package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses a server reply into a bean off the main thread (Gson) and hands it to the handler as
 * msg.obj with the given msg.what. When the reply cannot be parsed the bean passed in is sent
 * instead.
 */
public class PaserDataTask<T> extends AsyncTask<Void, Void, T> {

    private final Handler handler;
    private final String json;
    private final T data;
    private final Class<T> clazz;
    private final int what;

    public PaserDataTask(Handler handler, String json, T data, Class<T> clazz, int what) {
        this.handler = handler;
        this.json = json;
        this.data = data;
        this.clazz = clazz;
        this.what = what;
    }

    @Override
    protected T doInBackground(Void... voids) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return data;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = result;
        handler.sendMessage(message);
    }
}
