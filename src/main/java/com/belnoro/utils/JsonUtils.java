/*
 * Fetches text or JSON over HTTP with two static helpers that do not throw to the caller.
 * getJSONString performs a GET with HttpURLConnection and returns the body only for status 200,
 * otherwise null. makeHttpRequest sends form parameters by POST, or as a query string by GET,
 * through the Apache client. It reads the whole body as UTF-8 text and parses it into a
 * JSONObject, returning null when any step fails. Its stream, text and result live in shared
 * static fields, which is why it is synchronized.
 */
package com.belnoro.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class JsonUtils {

	/**
	 * Shared working state of makeHttpRequest; because that method is synchronized, concurrent
	 * calls cannot overwrite each other's values.
	 */
	static InputStream is;
	static JSONObject jObj;
	static String json = "";

	private Context _context;

	public JsonUtils(Context context) {
		_context = context;
	}

	public static String getJSONString(String url) {
		String result = null;
		HttpURLConnection con = null ;
		InputStream is = null;
		try {
			con = (HttpURLConnection) new URL(url)
					.openConnection();
			// Only the read is bounded, at 7 seconds; getResponseCode opens the connection and
			// sends the request.
			con.setReadTimeout(7000);
			if(con.getResponseCode()==HttpURLConnection.HTTP_OK){
				is = con.getInputStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				int nextByte;
				while ((nextByte = is.read()) != -1) {
					baos.write(nextByte);
				}
				byte[] bytes = baos.toByteArray();
				// Decoded with the platform default charset, unlike the UTF-8 decoding in
				// makeHttpRequest.
				result = new String(bytes);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally {
			if(con!=null)
				con.disconnect();
		}
		return result;
	}

	/**
	 * method must be exactly "POST" or "GET". For any other value no request is sent. The static
	 * fields are cleared at the start of each call, so a failed request or parse returns null.
	 */
	public static synchronized JSONObject makeHttpRequest(String url, String method,
											 List<NameValuePair> params) {

		is = null;
		json = "";
		jObj = null;
		try {

			if (method.equals("POST")) {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				// The parameters are sent as an application/x-www-form-urlencoded body.
				httpPost.setEntity(new UrlEncodedFormEntity(params));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				is = httpEntity.getContent();

			} else if (method.equals("GET")) {

				DefaultHttpClient httpClient = new DefaultHttpClient();
				String paramString = URLEncodedUtils.format(params, "utf-8");
				// The parameters become a UTF-8 form-encoded query string; for example, [q=a b]
				// gives url?q=a+b.
				url += "?" + paramString;
				HttpGet httpGet = new HttpGet(url);

				HttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				is = httpEntity.getContent();

			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {

			// The body is decoded as UTF-8, and a "\n" is appended to every line read.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			json = sb.toString();

		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		try {
			// An empty or non-object body makes the constructor throw, so jObj keeps the null set
			// at the start.
			jObj = new JSONObject(json);

		} catch (Exception e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}

		return jObj;

	}
}
