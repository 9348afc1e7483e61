/*
 * Shows places of a chosen category on a Google map around the device's position, highlights one
 * of them, speaks a phrase about it, and can draw a route, open navigation or dial its phone.
 * Categories come from a local database into parallel lists that back a drawer. Picking one sets
 * m_NumCat, m_IconCat and m_Cat_Locu, which every later search reuses. Location comes from a
 * LocationClient, connected in onResume and disconnected in onPause, into Lat and Lng.
 * leerSucursales_ST then turns the position, the category and the index cont into markers, panel
 * text, speech and a route request. Marker titles carry name, address, phone and index, so the
 * info-window classes can refill the panel and re-select a place by index.
 */
package com.drateVik;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.valrono.SucursalesAdapter_BA;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.interfaces.iRuta;
import com.syrelin.Sucursal_ST;
import com.syrelin.Sucursales_ST;

import seltaren.DibujaRuta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends FragmentActivity implements
GooglePlayServicesClient.ConnectionCallbacks,
GooglePlayServicesClient.OnConnectionFailedListener,
LocationListener,TextToSpeech.OnInitListener, iRuta {

	protected static final String TAG = null;
	/**
	 * Index of the highlighted place in the list returned by shortSuc. A category pick or refresh
	 * resets it to 0, the forward button advances it, and clicking another marker's window sets it
	 * from that marker's title.
	 */
	private int cont = 0;
	/**
	 * True means results are spoken. It is saved under "Vol" in the "Vol_Pref" preferences, and
	 * the sound toggle is shown checked when this is false.
	 */
	private boolean flagVolumen = true;
	private boolean mflagPlay = false;

	private LocationClient mLocationClient;
	private GoogleMap mMap;
	private ImageButton btn_Actualizar;
	private ImageButton btn_Navegador;
	private ImageButton btn_BuscarMasCercano;
	private ImageButton btn_nav_drawer;
	private TextView btn_cat_back;
	private ImageButton btn_llamar;
	private LinearLayout rec;
	private ImageView marc_rec ;
	private TextView nomText;
	private TextView dirText;
	private TextView telText;
	public ToggleButton btn_sonido;
	private AnimationSet animationSet ;
	protected static final int RESULT_SPEECH = 1;

	private  Double	Lat ;
	private  Double	Lng ;
	/**
	 * Coordinates of the place last fitted by centrarCamara, used by the navigation button; they
	 * stay 0.0 until a place has been fitted.
	 */
	private double mLat ;
	private double mLong; 

	private Sucursales_ST st_Sucursales;
	/**
	 * Speech template of the chosen category; null until one is picked, which MiListener treats as
	 * no category yet.
	 */
	private String m_Cat_Locu;
	private ListView mDrawerOptions;
	private DrawerLayout mDrawer;
	private String catActual;
	private SucursalesAdapter_BA db;
	private List<RowItem> rowItems;
	/**
	 * Drawer position of the chosen category; it keys the marker icons, not the database.
	 */
	private Integer m_IconCat;
	/**
	 * Category number read from the database, passed to Sucursales_ST and randomLocCierre.
	 */
	private Integer m_NumCat;
	private ArrayList<String> mStringCat = new ArrayList<String>();
	private ArrayList<Integer> mNumCat = new ArrayList<Integer>();
	private ArrayList<String> mCat_Locu = new ArrayList<String>();;

	//Text To Spean
	private TextToSpeech mTts;
	/**
	 * Asks for a single high-accuracy fix (setNumUpdates(1)), so each connect yields at most one
	 * onLocationChanged call.
	 */
	private static final LocationRequest REQUEST = LocationRequest.create()
			.setInterval(4500)         // 4.5 seconds
			.setFastestInterval(16)    // 16ms = 60fps
			.setNumUpdates(1)
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

	/**
	 * Drawer icons matched to category rows by order: row i of the category cursor gets images[i].
	 */
	public static final Integer[] images = { R.drawable.cat_biblio, R.drawable.cat_com,
		R.drawable.cat_hospi, R.drawable.cat_bici, R.drawable.cat_htel,
		R.drawable.cat_subte,  R.drawable.cat_est, R.drawable.cat_biblio,
		R.drawable.cat_est_salu,R.drawable.cat_ctr_med_barr,R.drawable.cat_wifi  };

	private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
	private Dialog dialog;
	private TextView textView52;
	private TextView dialog_cancel_ruta;

	int conta=1;
	/**
	 * Cycles 1, 2, 3 to pick a closing phrase once cont passes 3; it is not reset when the
	 * category changes.
	 */
	private int remateCont = 0;	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("onCreate","onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		this.btn_sonido = (ToggleButton) findViewById(R.id.bt_sonido);
		this.btn_Actualizar = (ImageButton) findViewById(R.id.bt_ref);
		this.btn_Navegador = (ImageButton) findViewById(R.id.bt_nav);
		this.btn_BuscarMasCercano = (ImageButton) findViewById(R.id.bt_fwd);
		this.btn_cat_back = (TextView) findViewById(R.id.cat_back);
		this.btn_nav_drawer = (ImageButton) findViewById(R.id.nav_drawer);
		this.btn_llamar = (ImageButton) findViewById(R.id.llamar);
		this.nomText = (TextView)findViewById(R.id.nom);
		this.dirText = (TextView)findViewById(R.id.dire);
		this.telText = (TextView)findViewById(R.id.tel);
		this.marc_rec = (ImageView)findViewById(R.id.marc_rec);
		
		// Each button gets its own MiListener, but the listener holds no state and dispatches on
		// the view id, so they all behave the same.
		this.btn_Actualizar.setOnClickListener(new MiListener());
		this.btn_BuscarMasCercano.setOnClickListener(new MiListener());
		this.btn_Navegador.setOnClickListener(new MiListener());
		this.btn_cat_back.setOnClickListener(new MiListener());
		this.btn_nav_drawer.setOnClickListener(new MiListener());
		this.btn_llamar.setOnClickListener(new MiListener());
		this.btn_sonido.setOnClickListener(new MiListener());

		// Hidden until a place with a phone is selected.
		this.btn_llamar.setVisibility(View.INVISIBLE);

		//cartel cerca de mi
		this.rec = (LinearLayout)findViewById(R.id.rec);
		this.mDrawerOptions = (ListView) findViewById(R.id.left_drawer);
		this.mDrawer = (DrawerLayout)findViewById(R.id.drawer_layout);
		this.mDrawerOptions.setOnItemClickListener(new myItenClick());
		this.mDrawer.setDrawerListener(new myDrawerLisener());


		//Text To Spean
		mTts = new TextToSpeech(this,this);

		//preferencia de sonido
		leerPreferenciasVol();
		//lee las categorias iniciales y crea la lista
		cargarCatBD();

	}

	@Override
	protected void onResume() {
		Log.i("onResume","onResume");
		conta = 1 ;
		super.onResume();
		// The map is looked up before connecting because onConnected may move the camera through
		// showMyLocation.
		setUpMapIfNeeded();
		setUpLocationClientIfNeeded();
		mLocationClient.connect();
	}

	@Override
	public void onPause() {
		Log.i("onPause","onPause");
		super.onPause();
		mflagPlay = false;
		
		// Stops any utterance but keeps the engine for the next resume; it is shut down only in
		// onDestroy.
		if (mTts != null) {
			mTts.stop();
		}
		// Disconnecting ends the updates requested in onConnected; onResume connects again, which
		// requests a fresh fix.
		if (mLocationClient != null) {
			mLocationClient.disconnect();

		}
		// Closes the waiting dialog if reconectar has created one.
		if(dialog != null){
			dialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		Log.i("onDestroy","onDestroy");
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();  
		}
		mflagPlay = false;
		super.onDestroy();
	}
	@Override
	protected void onStop(){
		Log.i("onStop","onStop");
		super.onStop();
	}
	//##############################################

	private class myItenClick implements ListView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

			// The lists are parallel and indexed by drawer position: name, category number for
			// queries, and speech template. The position itself selects the icons.
			catActual = mStringCat.get(position);
			btn_cat_back.setText(catActual);
			m_IconCat = position;
			m_NumCat = mNumCat.get(position);
			m_Cat_Locu = mCat_Locu.get(position);
			// Starting at 0 makes leerSucursales_ST show the first place and speak without a
			// closing phrase.
			cont = 0;
			leerSucursales_ST(m_NumCat, m_IconCat, m_Cat_Locu);
			mDrawer.closeDrawers();		
		}

	}


	private class myDrawerLisener implements DrawerLayout.DrawerListener{
		@Override
		public void onDrawerClosed(View drawerView) {
			// catActual is null until a category is picked, so the prompt is shown instead.
			if(catActual != null){
				btn_cat_back.setText(catActual);
			}else {
				btn_cat_back.setText("¿Qué buscás?");
			}
		}
		@Override
		public void onDrawerOpened(View drawerView) {
			// Opening shows the prompt; closing restores the category name.
			btn_cat_back.setText("¿Qué buscás?");
		}
		@Override
		public void onDrawerSlide(View drawerView, float slideOffset) {
		}
		@Override
		public void onDrawerStateChanged(int newState) {
		}
	}

	/**
	 * Loads the categories; it is called from onCreate. Cursor column 1 is the category number, 2
	 * the name and 3 the speech template. They are appended in the same order, so one drawer
	 * position indexes all three lists. The lists are appended to, not replaced, and with no rows
	 * the drawer stays empty.
	 */
	private void cargarCatBD(){

		db = new SucursalesAdapter_BA(this);
		db.open();
		Cursor c = db.getAllContacts_Cat();

		rowItems = new ArrayList<RowItem>();
		//Carga cada categoría encontrada en las listas
		if (c.moveToFirst()) { 
			do {	
				mCat_Locu.add(c.getString(3));
				mStringCat.add(c.getString(2));
				mNumCat.add(c.getInt(1));

				// c.getPosition() is the row index, used both for the icon and for the name just
				// added.
				RowItem item = new RowItem(images[c.getPosition()], mStringCat.get(c.getPosition()), null);
				rowItems.add(item);

			} while(c.moveToNext());
		}
		// The cursor and adapter are closed here; randomLocCierre opens the adapter again for each
		// query.
		c.close();
		db.close();
		//Llena la lista con el adaptador anterior
		CustomListViewAdapter adapter = new CustomListViewAdapter(this, R.layout.list_item, rowItems);
		mDrawerOptions.setAdapter(adapter);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag;
		switch (item.getItemId()) { // Handle item selection

		// The home item toggles the drawer the same way the cat_back and nav_drawer buttons do.
		case android.R.id.home:
			if(mDrawer.isDrawerOpen(mDrawerOptions)){
				mDrawer.closeDrawers();
			}else {
				mDrawer.openDrawer(mDrawerOptions);
			}
			flag = true;
			break;	 
		default:
			flag = super.onOptionsItemSelected(item);

		}
		return flag;
	}


	/**
	 * Drawer list adapter: each row shows a RowItem's title and image.
	 */
	public class CustomListViewAdapter extends ArrayAdapter<RowItem> {

		Context context;

		public CustomListViewAdapter(Context context, int resourceId,
				List<RowItem> items) {
			super(context, resourceId, items);
			this.context = context;
		}

		/*private view holder class*/
		private class ViewHolder {
			ImageView imageView;
			TextView txtTitle;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			RowItem rowItem = getItem(position);

			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Rows are recycled. A view is inflated and its ViewHolder attached only when
			// convertView is null; otherwise the stored holder skips the findViewById lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item, null);
				holder = new ViewHolder();
				holder.txtTitle = (TextView) convertView.findViewById(R.id.title);
				holder.imageView = (ImageView) convertView.findViewById(R.id.icon);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtTitle.setText(rowItem.getTitle());
			holder.imageView.setImageResource(rowItem.getImageId());
			return convertView;
		}
	}
	///////////////////

	public void configurarAnimacion(boolean mostrar) {

		// A fresh AnimationSet is built on each call. mostrar true plays R.anim.fadeout and false
		// plays R.anim.fadein, and rec is made visible in both cases. Its one caller,
		// centrarCamara, passes true.
		animationSet = new AnimationSet(true);

		if(mostrar){

			Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeout);
			animationSet.addAnimation(fadeout);
		}else{

			Animation fadein = AnimationUtils.loadAnimation(this, R.anim.fadein);
			animationSet.addAnimation(fadein);
		}
		rec.startAnimation(animationSet);
		rec.setVisibility(View.VISIBLE);

	}

	/**
	 * Opens the drawer after time milliseconds through a Handler on the calling thread's looper.
	 * showMyLocation passes 3000, so the category list appears three seconds after the camera
	 * starts moving.
	 */
	private void timer(int time){

		new Handler().postDelayed(new Runnable(){
			@Override
			public void run(){
				mDrawer.openDrawer(mDrawerOptions);//abre la lista de categorías en forma automática
			}
		},time );
	}


	/**
	 * A missing key defaults to true, so sound is on at first launch; the toggle shows the inverse
	 * of flagVolumen.
	 */
	private void leerPreferenciasVol(){
		SharedPreferences sp = getSharedPreferences( "Vol_Pref", MODE_PRIVATE);
		flagVolumen = sp.getBoolean("Vol", true);

		if(flagVolumen){
			btn_sonido.setChecked(false);
		}else{
			btn_sonido.setChecked(true);
		}
	}
	/**
	 * commit() writes synchronously; the parameter shadows the field of the same name.
	 */
	private void prefence(boolean flagVolumen){

		SharedPreferences sp = getSharedPreferences( "Vol_Pref", MODE_PRIVATE);
		SharedPreferences.Editor Ed = sp.edit();
		Ed.putBoolean("Vol",flagVolumen);
		Ed.commit();

	}
	private void setUpMapIfNeeded() {
		// Runs on every resume; setUpMap does the work only while mMap is null.
		setUpMap();

	}

	private void setUpMap() {
		// getMap() can return null, for example when Google Play services are unavailable. mMap
		// then stays null and the next onResume tries again.
		if (mMap == null) {
			mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
			if (mMap != null) {  			
				mMap.setMyLocationEnabled(true);
				mMap.getUiSettings().setZoomControlsEnabled(false);
				// Info windows are drawn by MyInfoWindowAdapter, and clicks on them go to
				// MyLisenerMarker.
				mMap.setInfoWindowAdapter(new MyInfoWindowAdapter());
				mMap.setOnInfoWindowClickListener(new MyLisenerMarker());
			}
		}
	}

	private void setUpLocationClientIfNeeded() {
		// Created once and reused across pause and resume; only connect and disconnect alternate.
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(getApplicationContext(),this, this);
		} 
	}
	public void showMyLocation() {


		// The null check uses the client, but the camera target comes from the Lat and Lng fields,
		// so callers set those first, as onConnected and onLocationChanged do. Zoom 17, bearing
		// 90, tilt 30.
		if (mLocationClient.getLastLocation() != null) {
			LatLng center = new LatLng(Lat, Lng);
			CameraPosition cameraPosition = new CameraPosition.Builder()
			.target(center)
			.zoom(17)
			.bearing(90)
			.tilt(30)
			.build();
			mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			timer(3000);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Lat and Lng are always updated here. The camera moves only if reconectar has created the
		// dialog, which happens when no last location existed at connect time. Since dialog is
		// never set back to null, any later fix also takes this branch.
		Lat = location.getLatitude();
		Lng = location.getLongitude();
		if(dialog != null){
			dialog.dismiss();
			if(mLocationClient.getLastLocation() != null){
				mflagPlay = true;
				showMyLocation();
			}
		}
		
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// Requests the single fix described by REQUEST. With a last known location the map centres
		// at once; otherwise reconectar shows a waiting dialog and onLocationChanged finishes the
		// job.
		mLocationClient.requestLocationUpdates(REQUEST, this);
		if (mLocationClient.getLastLocation() != null) {
			mflagPlay = true;
			Lat = mLocationClient.getLastLocation().getLatitude();
			Lng = mLocationClient.getLastLocation().getLongitude();
			showMyLocation();
		}else {
			mflagPlay = false;
			reconectar();
		}
	}
	private void reconectar() {
		//Dialog de espera ubicación
		dialog  = new Dialog(this,android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.custom_ruta);

		textView52 = (TextView)dialog.findViewById(R.id.textView52);
		dialog_cancel_ruta = (TextView)dialog.findViewById(R.id.cancel_ruta);
		textView52.setText(" Esperando ubicación  ");

		dialog.show();

		new Handler().postDelayed(new Runnable(){
			@Override
			public void run(){
				dialog_cancel_ruta.setText("Habilitar");
				LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				if ((!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) )&&( !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER ))){
					textView52.setText("¡No tenés ningún servicio de ubicación habilitado!");
				}else{
					if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
						textView52.setText("¡Habilitá el GPS para mejorar la ubicación!\nO aguardá un momento.");
					}
					if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER )){
						textView52.setText("¡Habilitá los Servicios de Google para mejorar la ubicación!");
					}
				}
				if ((manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) && (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))){
					textView52.setText("No podemos acceder a tu ubicación.\nPor favor intentalo más tarde.");
				}
			}
		},9000 );

		//Listener for Cancel button
		dialog_cancel_ruta.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//abre la configuración de ubicación y cierra el dialog
				Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivity(intent);
				dialog_cancel_ruta.setText("");
				dialog.dismiss();
			}
		});
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}
	//##############################################
	//Chequea si hay internet disponible
	public boolean isOnline() {
		// getActiveNetworkInfo returns null when no network is active, which reports false; a
		// connection still being set up counts as online.
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()){ 
			return true;
		}
		return false;
	}

	/**
	 * Fits both the chosen place and the current position on screen. Padding is a third of the
	 * shorter screen side plus 10 px: on 1080 x 1920 that is 360 + 10 = 370. The place's
	 * coordinates are kept in mLat and mLong for the navigation button.
	 */
	private void centrarCamara(LatLng lat_lng_Cercano, LatLng locationActual) {
		int padding;
		configurarAnimacion(true);//animación del cartel con la info
		LatLngBounds bounds = new LatLngBounds.Builder().include(lat_lng_Cercano).include(locationActual).build();
		int width = getResources().getDisplayMetrics().widthPixels;
	    int heigt = getResources().getDisplayMetrics().heightPixels;
	    if(width <= heigt){
	    	 padding = width / 3;
	    }else{
	    	 padding = heigt / 3;
	    }
		mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding + 10));

		mLat = lat_lng_Cercano.latitude;
		mLong = lat_lng_Cercano.longitude;
	}

	@Override
	public void dibujarRuta(PolylineOptions polyline) {
		// The polyline is drawn over the markers; the next mMap.clear() in leerSucursales_ST
		// removes it along with them.
		mMap.addPolyline(polyline);
	}



	//###################### Chequear Iconos ##############################		   

	private Drawable sel_IconMarc(Integer cat) {
		Drawable result = null;
		// Keyed by drawer position (m_IconCat), not by category number. Positions 0 to 10 each map
		// to a drawable for the info panel; any other value returns null.
		switch (cat) {

		case 0: result =getResources().getDrawable(R.drawable.marc_biblio);
		break;
		case 1: result =getResources().getDrawable(R.drawable.marc_comi);
		break;
		case 2: result =getResources().getDrawable(R.drawable.marc_hospi);
		break;
		case 3: result =getResources().getDrawable(R.drawable.marc_bici);
		break;
		case 4: result =getResources().getDrawable(R.drawable.marc_htel);
		break;
		case 5: result =getResources().getDrawable(R.drawable.marc_subte);
		break;
		case 6: result =getResources().getDrawable(R.drawable.marc_est);
		break;
		case 7: result =getResources().getDrawable(R.drawable.marc_lib);
		break;
		case 8: result =getResources().getDrawable(R.drawable.marc_est_salu);
		break;			
		case 9: result =getResources().getDrawable(R.drawable.marc_ctr_med_barr);
		break;	
		case 10: result = getResources().getDrawable(R.drawable.marc_wifi); 
		break;	

		}
		return result;
	}	


	private BitmapDescriptor selectIconCerca(Integer cat) {
		BitmapDescriptor result = null;
		// Same position keys as sel_IconMarc, giving the map icon of the selected place; values
		// outside 0 to 10 give null.
		switch (cat) {
		case 0: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_biblio);
		break;
		case 1: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_comi); 
		break;
		case 2: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_hospi); 
		break;
		case 3:result = BitmapDescriptorFactory.fromResource(R.drawable.marc_bici); 
		break;
		case 4: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_htel); 
		break;
		case 5: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_subte);
		break;
		case 6: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_est);
		break;
		case 7: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_lib);
		break;
		case 8: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_est_salu);
		break;
		case 9: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_ctr_med_barr);
		break;
		case 10: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_wifi);
		break;		
		}
		return result;
	}
	
	private BitmapDescriptor selectIcon(Integer cat) {
		BitmapDescriptor result = null;
		// Position-keyed icons for the places that are not selected, taken from the "_lejos"
		// drawables.
		switch (cat) {
		case 0: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_biblio_lejos);
		break;
		case 1: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_comi_lejos); 
		break;
		case 2: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_hospi_lejos); 
		break;
		case 3:result = BitmapDescriptorFactory.fromResource(R.drawable.marc_bici_lejos); 
		break;
		case 4: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_htel_lejos); 
		break;
		case 5: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_subte_lejos);
		break;
		case 6: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_est_lejos);
		break;
		case 7: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_lib_lejos);
		break;
		case 8: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_est_salu_lejos);
		break;
		case 9: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_ctr_med_barr_lejos);
		break;
		case 10: result = BitmapDescriptorFactory.fromResource(R.drawable.marc_wifi_lejos);
		break;
	

		}
		return result;
	}


	///////// aqui dibuja las sucursales ########################
	public void leerSucursales_ST(int cat,int iCat ,String cat_Locu) {
		// Rebuilds the map for category cat. The place at index cont gets the highlighted icon and
		// the panel, every other place gets a plain marker, and the camera fits the place and the
		// current position. A phrase is then spoken and a route may be requested. Without a last
		// known location only the map is cleared.
		int remateCat ;
		// remateCat picks the closing-phrase column for randomLocCierre. cont 1 to 3 is used as
		// is; from 4 on, remateCont cycles, so starting from 0, cont 4, 5, 6, 7 give 1, 2, 3, 1.
		if(cont <= 3){
			remateCat = cont;
		}else{
			remateCont++;
			if( remateCont>= 4){
				remateCont = 1;
			}
			remateCat = remateCont;
		}

		this.mMap.clear();
		st_Sucursales = new Sucursales_ST(this,cat);

		// Wraps the forward button: with 5 places, once cont goes from 4 to 5 it becomes 0 and the
		// first place is shown again.
		if(cont == st_Sucursales.getSucursales().size()){
			cont = 0;
		}

		// The fix is read again here, so each search uses the newest known position rather than
		// the one from onConnected.
		if (mLocationClient.getLastLocation() != null) {
			Lat = mLocationClient.getLastLocation().getLatitude();
			Lng = mLocationClient.getLastLocation().getLongitude();
			LatLng latlngMyPosition = new LatLng(Lat,Lng);
			ArrayList<Sucursal_ST>sucursales = st_Sucursales.shortSuc(Lat, Lng);

			MarkerOptions markerOptions = new MarkerOptions();
			Sucursal_ST SucursalCerca = sucursales.get(cont);
			String tel1 = " ";
			// El teléfono es texto: "0" o vacío es que no tiene.
			if(!SucursalCerca.getTel().matches("0?")){
				tel1 = SucursalCerca.getTel();
				btn_llamar.setVisibility(View.VISIBLE);
			}else{
				btn_llamar.setVisibility(View.INVISIBLE);
			}
			LatLng latlngPositionCercana = new LatLng(SucursalCerca.getLat(), SucursalCerca.getlng());


			// Title format is "name \naddress \nphone \nindex". Both info-window classes split on
			// " \n", so names and addresses must not contain that sequence. The selected marker
			// carries its own index, cont, which onInfoWindowClick ignores.
			markerOptions.title(SucursalCerca.getNombre() + " \n" + SucursalCerca.getDirecc() + " \n" + tel1 + " \n" + cont);
			markerOptions.snippet("Destino seleccionado");
			markerOptions.icon(selectIconCerca(iCat));
			markerOptions.anchor(0.5f, 1.0f);
			markerOptions.position(latlngPositionCercana);

			mMap.addMarker(markerOptions);		


			// Every other place gets a marker; SucursalCerca is skipped by reference, so the
			// selected place is drawn once. The same MarkerOptions is reused, and each pass resets
			// title, snippet, icon, anchor and position, so nothing from the selected marker
			// carries over.
			for(int i=0; i<sucursales.size(); i++){

				Sucursal_ST Sucursallejos = sucursales.get(i);
				if(Sucursallejos != SucursalCerca){
					LatLng latlngPositionLejana = new LatLng(Sucursallejos.getLat(), Sucursallejos.getlng());


					markerOptions.position(latlngPositionLejana);
					String tel2 = " ";
					if(!Sucursallejos.getTel().matches("0?")){
						tel2 = Sucursallejos.getTel();
					}

					// The index i stored here is what onInfoWindowClick copies into cont to select
					// this place.
					markerOptions.title(Sucursallejos.getNombre() + " \n" + Sucursallejos.getDirecc() + " \n" + tel2 + " \n" + i);

					markerOptions.snippet("Hacé click para ver la ruta");
					markerOptions.icon(selectIcon(iCat));
					markerOptions.anchor(0.5f, 1.0f);
					mMap.addMarker(markerOptions);
				}
			}

			centrarCamara(latlngPositionCercana, latlngMyPosition);
			
			// For the first place "{siguiente}" is removed. For any later place it becomes
			// "siguiente" and a closing phrase from column remateCat + 3 is appended; for example,
			// cont 2 reads column 5.
			if(cont == 0){
				String voz = cat_Locu.replace("{siguiente}", "");
				hablarResultado(voz, SucursalCerca.getDirecc(),SucursalCerca.getDistancia());

			}else{

				String voz = cat_Locu.replace("{siguiente}", "siguiente");
				hablarResultado(voz+randomLocCierre(cat, remateCat), SucursalCerca.getDirecc(),SucursalCerca.getDistancia());	
			}
			

			// telText shows tel_llama, what the call button dials, or " " when there is no phone,
			// so a previous place's phone never stays.
			String tel_llama = SucursalCerca.getTel();
			String tel ;
			if(!SucursalCerca.getTel().matches("0?")){
				tel = ("/ " + SucursalCerca.getTel());
				this.telText.setText(tel_llama);
			}else{
				tel=(" ");
				this.telText.setText(tel);
			}

			// dirText shows the address followed by "/ phone" when a phone exists, such as
			// "address / 45551234".
			nomText.setText(SucursalCerca.getNombre());
			dirText.setText(SucursalCerca.getDirecc() + " " + tel );
			Drawable marc = sel_IconMarc(iCat);

			marc_rec.setImageDrawable(marc);


			// A route is requested only when online and getDistancia() is at most 150000, in
			// getDistancia's units. The polyline arrives later through dibujarRuta.
			if (isOnline()){
				int dist = SucursalCerca.getDistancia();
				if ((dist <= 150000)){
					new DibujaRuta(this, this, latlngMyPosition, latlngPositionCercana);
				}else{
					Toast.makeText(this, "Epa, estás a más de 100 km del lugar +Cerca y no se dibujarán las rutas." , Toast.LENGTH_SHORT).show();
				}

			}else{
				Toast.makeText(this, "Se requiere conexión a internet para dibujar la ruta al destino." , Toast.LENGTH_SHORT).show();
			}
		}
	}

/**
 * ACTION_CALL dials immediately and needs the CALL_PHONE permission. "011" is prefixed, so phone
 * 45551234 becomes tel:01145551234.
 */
public void call(String phone) {
		
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:011"+ phone));
		startActivity(callIntent);	
}
	///////////////////////////

	public class MyLisenerMarker implements GoogleMap.OnInfoWindowClickListener {

		@Override
		public void onInfoWindowClick(Marker marker) {
			// Splits the title on " \n" back into name, address, phone (a single space when none)
			// and index. Name and address are copied on every click, so clicking the selected
			// marker leaves the address alone in dirText, without its phone suffix.
			String phrase = marker.getTitle();
			String delims = " \n";
			String[] tokens = phrase.split(delims);
			nomText.setText(tokens[0]);
			dirText.setText(tokens[1]);
			String id = tokens[3];

			// The selected place carries cont as its index, so clicking it changes nothing.
			if(!id.equals(String.valueOf(cont))){
				// " " is the placeholder the title uses for a missing phone.
				if(!tokens[2].equals(" ")){
					telText.setText(tokens[2]);
					btn_llamar.setVisibility(View.VISIBLE);
				}else{
					telText.setText(" ");
					btn_llamar.setVisibility(View.INVISIBLE);
				}
				// cont now selects the clicked place, and leerSucursales_ST redraws every marker
				// with it highlighted.
				cont = Integer.parseInt(id);

				// The spoken text is name and address instead of the category template, so no
				// placeholders get replaced; a closing phrase is still appended when cont is not
				// 0.
				String Locu = tokens[0]+" "+" "+ tokens[1]+" "+" ";
				leerSucursales_ST(m_NumCat,m_IconCat,Locu);

			}

		}
	}
	/**
	 * One view is inflated when the adapter is created and refilled for every marker.
	 * getInfoContents returns null but is not reached, because getInfoWindow always returns v.
	 */
	class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

		View v = getLayoutInflater().inflate(R.layout.custom_info_window, null);

		public MyInfoWindowAdapter() {
		}

		@Override
		public View getInfoContents(Marker marker) {
			return null;
		}

		@Override
		public View getInfoWindow(Marker marcador) {

			TextView mas_cerca = (TextView)v.findViewById(R.id.mas_cerca);
			TextView nom = (TextView)v.findViewById(R.id.nom);
			String frase = marcador.getSnippet();
			String phrase = marcador.getTitle();
			String tel5=null;
			String delims = " \n";

			String[] tokens = phrase.split(delims); 

			// With titles built by leerSucursales_ST the third token is a phone or a single space,
			// never empty, so tel5 takes it and the window shows name, address and phone on three
			// lines. The snippet goes to nom.
			if(!tokens[2].equals("")){
				tel5=tokens[2];	 
			}
			mas_cerca.setText(tokens[0]+" \n"+tokens[1]+" \n"+tel5);


			nom.setText(frase);

			return v;
		}
	}

	/**
	 * The search and navigation buttons (bt_ref, bt_nav, bt_fwd) need a category and only show a
	 * toast before one is picked. The second if chain is separate, so the drawer, call and sound
	 * buttons work regardless. A drawer button clicked with no category shows the toast and still
	 * toggles the drawer.
	 */
	public class MiListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();

			if(m_Cat_Locu==null){
				Toast.makeText(MainActivity.this, "Seleccioná una categoría", Toast.LENGTH_SHORT).show();
			}else if(id == R.id.bt_ref){
				cont =0;
				leerSucursales_ST(m_NumCat,m_IconCat,m_Cat_Locu);

			}else if(id == R.id.bt_nav) {
				if (isOnline()){
					// Opens turn-by-turn navigation to mLat, mLong, the place last fitted by
					// centrarCamara.
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+ mLat + "," + mLong)); 
					startActivity(intent);
				}else{
					Toast.makeText(MainActivity.this, "¡No hay conexión disponible!", Toast.LENGTH_SHORT).show();
				}
			}else 	if(id == R.id.bt_fwd){
				// leerSucursales_ST wraps cont back to 0 past the last place.
				cont++;
				leerSucursales_ST(m_NumCat,m_IconCat,m_Cat_Locu);

			}
			if(id == R.id.cat_back){
				if(mDrawer.isDrawerOpen(mDrawerOptions)){
					mDrawer.closeDrawers();
				}else {
					mDrawer.openDrawer(mDrawerOptions);
					btn_cat_back.setText("¿Qué buscás?");
				}
			}else  if(id == R.id.nav_drawer){
				if(mDrawer.isDrawerOpen(mDrawerOptions)){
					mDrawer.closeDrawers();
				}else {
					mDrawer.openDrawer(mDrawerOptions);
					btn_cat_back.setText("¿Qué buscás?");
				}
			}else if(id == R.id.llamar){
				// telText holds exactly what leerSucursales_ST or onInfoWindowClick put there: a
				// phone or " ".
				String tel = (String) telText.getText();
				if(tel.equals(" ")){
					Toast.makeText(MainActivity.this, "¡No hay teléfono disponible!", Toast.LENGTH_SHORT).show();
				}else{
					call(tel);
				}
			}else if(id == R.id.bt_sonido){
				// Muting also cuts off any phrase being spoken; the new state is saved at once so
				// leerPreferenciasVol restores it in onCreate.
				if(flagVolumen){
					flagVolumen = false;

					mTts.stop();
				}else {
					flagVolumen = true;

				}
				prefence(flagVolumen);
			}
		}



	}
	//Text To Spean
	@Override
	public void onInit(int status ) {

		// Switches to the device locale when isLanguageAvailable reports LANG_AVAILABLE or better;
		// otherwise the engine keeps its default language.
		if (status == TextToSpeech.SUCCESS){
			if(mTts.isLanguageAvailable(Locale.getDefault()) >= TextToSpeech.LANG_AVAILABLE)
				mTts.setLanguage(Locale.getDefault());
		}
	}

	/**
	 * Fills "{cuadras}" with distancia / 90 in integer division, so 450 gives 5 and 179 gives 1,
	 * and fills "{direccion}" with the address. QUEUE_FLUSH cuts off the previous phrase. Nothing
	 * is spoken while flagVolumen is false.
	 */
	private void hablarResultado(String ubic, String direccion, int distancia) {
		int cuadras;
		if(flagVolumen){
			HashMap<String, String> ttsParams = new HashMap<String, String>();  
			ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");  

			cuadras = distancia/90;
			String cuadrasSt = String.valueOf(cuadras);
			String voz = ubic.replace("{cuadras}",cuadrasSt).replace("{direccion}", direccion);

			mTts.speak(voz,TextToSpeech.QUEUE_FLUSH, ttsParams);
		}
	}
	//###################### Busca la frase de cierre ##############################
	public String randomLocCierre(int cat,int remate) {
		// Reads column remate + 3 of the rows for category number cat, keeping the last row's
		// value, so remate 1 reads column 4. It returns null when there are no rows, and opens and
		// closes the adapter on each call.
		String result = null;
		Cursor c;
		db.open();
		c = db.getContact_Cat_ID(cat);

		if (c.moveToFirst()) { 
			do {



				result = (c.getString(remate+3));

			} while(c.moveToNext());
		}
		c.close();
		db.close();
		return result;		
	}


	/**
	 * Returns min to max inclusive: nextInt(max - min + 1) gives 0 to max - min, so randInt(1, 3)
	 * gives 1, 2 or 3. If max is below min, nextInt throws IllegalArgumentException.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();

		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}



}
