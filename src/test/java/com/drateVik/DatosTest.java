/*
 * Checks the place and category tables of SucursalesAdapter_BA directly, along with the distance
 * ranking of Sucursales_ST over the places that llenar inserts. Each test opens the adapter,
 * asserts on returned row ids, booleans and cursor counts, and closes it; cuenta closes every
 * cursor it counts.
 */
package com.drateVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.syrelin.Sucursal_ST;
import com.syrelin.Sucursales_ST;
import com.valrono.SucursalesAdapter_BA;

import java.util.ArrayList;

import org.junit.Test;

/** La base (SucursalesAdapter_BA) y los lugares por distancia (Sucursales_ST). */
public class DatosTest extends Base {

	private static int cuenta(Cursor c) {
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void locaciones() {
		SucursalesAdapter_BA db = new SucursalesAdapter_BA(app).open();
		// insertContact returns the new row id (1, then 2), which is independent of its own first
		// argument (7, 8).
		assertEquals(1, db.insertContact(7, 3, "Uno", "Dir 1", "123", -34.6, -58.4, "d1", 1));
		assertEquals(2, db.insertContact(8, 4, "Dos", "Dir 2", "0", -34.7, -58.5, "d2", 0));
		Cursor c = db.getContact(2);
		// The getContact columns are 1 for the given key, 2 for the category, 3 for the name, 7
		// for the longitude and 8 for the last text field.
		assertEquals(8, c.getInt(1));
		assertEquals(4, c.getInt(2));
		assertEquals("Dos", c.getString(3));
		assertEquals(-58.5, c.getDouble(7), 0);
		assertEquals("d2", c.getString(8));
		c.close();
		assertEquals(1, cuenta(db.getContactCateg(3)));
		assertEquals(2, cuenta(db.getAllContacts()));
		assertTrue(db.updateContact(1, 7, 4, "Uno bis", "Dir 1", "123", -34.6, -58.4, "d1", 1));
		// Update and delete return false when no row matched: row id 9 does not exist, and row 2
		// is already gone on the second delete.
		assertFalse(db.updateContact(9, 9, 4, "Nadie", "", "0", 0, 0, "", 1));
		assertEquals(2, cuenta(db.getContactCateg(4)));
		assertTrue(db.deleteContact(2, "Locaciones"));
		assertFalse(db.deleteContact(2, "Locaciones"));
		assertEquals(0, cuenta(db.getContact(2)));
		db.insertContactCat(3, "Cat", "Loc", "a", "b", "c");
		// deleteTodo empties Locaciones only, so the category inserted just before survives.
		db.deleteTodo();
		assertEquals(0, cuenta(db.getAllContacts()));
		assertEquals(1, cuenta(db.getAllContacts_Cat()));
		db.close();
	}

	@Test
	public void categorias() {
		SucursalesAdapter_BA db = new SucursalesAdapter_BA(app).open();
		db.insertContactCat(5, "Cat", "Loc", "a", "b", "c");
		db.insertContactCat(9, "Otra", "Loc", "a", "b", "c");
		Cursor c = db.getContact_TAblCat(5);
		assertEquals("Cat", c.getString(2));
		c.close();
		// Here the first argument matches the category key 5, while deleteContact(1, "Categorias")
		// below removes row id 1, which holds that same category.
		assertTrue(db.updateContactCateg(5, 5, "Cat 2", "Loc 2", "a2", "b2", "c2"));
		assertFalse(db.updateContactCateg(6, 6, "Nadie", "", "", "", ""));
		c = db.getContact_Cat_ID(5);
		assertEquals("Cat 2", c.getString(2));
		assertEquals("c2", c.getString(6));
		c.close();
		assertEquals(2, cuenta(db.getAllContacts_Cat()));
		assertTrue(db.deleteContact(1, "Categorias"));
		assertEquals(0, cuenta(db.getContact_TAblCat(5)));
		assertEquals(1, cuenta(db.getAllContacts_Cat()));
		db.close();
	}

	@Test
	public void sucursalesPorDistancia() {
		llenar();
		Sucursales_ST st = new Sucursales_ST(app, 1);
		// The constructor keeps only category 1, so Mar is absent and its lookup returns -1.
		assertEquals(3, st.getSucursales().size());
		// This is the index in insertion order before any sort: Oeste 0, Norte 1, Sur 2.
		assertEquals(1, st.getSucursalByNombre("Norte"));
		assertEquals(-1, st.getSucursalByNombre("Mar"));
		Sucursal_ST cerca = st.getMasCercano(LAT, LNG);
		assertEquals("Norte", cerca.getNombre());
		assertEquals("11112222", cerca.getTel());
		// Norte is 0.0045 degrees north, about 500 m, checked to within 2 m.
		assertEquals(500, cerca.getDistancia(), 2);
		assertEquals("Norte", st.setDistancia(LAT, LNG).getNombre());
		ArrayList<Sucursal_ST> orden = st.shortSuc(LAT, LNG);
		assertEquals("Norte", orden.get(0).getNombre());
		assertEquals("Sur", orden.get(1).getNombre());
		assertEquals(1000, orden.get(1).getDistancia(), 3);
		assertEquals("Oeste", orden.get(2).getNombre());
		// shortSuc sorted the list in place, so Oeste moved from index 0 to 2.
		assertEquals(2, st.getSucursalByNombre("Oeste"));
		// From 0.03 degrees west, Oeste is about 0.008 degrees away, roughly 730 m, while Norte is
		// well over 2 km.
		assertEquals("Oeste", st.getMasCercano(LAT, LNG - 0.03).getNombre());
	}
}
