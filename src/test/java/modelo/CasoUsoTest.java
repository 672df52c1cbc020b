/*
 * Exercises the use case, step and exception operations of DocumentoRequisitos, checking both the
 * in-memory objects and the rows written through JPA. setUp starts each test from a fresh
 * document, empties the tables and records the open H2 session count, and tearDown demands the
 * same count, so any operation that leaves a connection open fails its test. The static builders
 * produce unsaved objects linked child to parent, an exception to its step and a step to its use
 * case, which the tests then hand to the add methods.
 */
package modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Use cases, steps and exceptions through the unit AZETA_REMPU. The tables are emptied before
 * each test, so the tests do not depend on their order.
 */
public class CasoUsoTest {

	private DocumentoRequisitos documento;
	/**
	 * Session count taken after the tables are emptied, so the factory vaciarTablas opened is
	 * already closed when it is read.
	 */
	private int sesionesAlEmpezar;

	@Before
	public void setUp() throws Exception {
		documento = new DocumentoRequisitos();
		vaciarTablas();
		sesionesAlEmpezar = sesiones();
	}

	/** Every call closes what it opened, so no connection to the database is left behind. */
	@After
	public void tearDown() throws Exception {
		assertEquals(sesionesAlEmpezar, sesiones());
	}

	/**
	 * Opens a separate JDBC connection to count sessions; that connection is counted too, but it
	 * appears in both the setUp and tearDown readings, so it cancels out.
	 */
	static int sesiones() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:azeta_rem", "sa", "");
				ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/**
	 * Bulk JPQL deletes bypass entity cascades, so exceptions go before steps and steps before use
	 * cases; deleting a parent first could clash with the rows that still point at it.
	 */
	static void vaciarTablas() {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		em.createQuery("DELETE FROM Excepcion").executeUpdate();
		em.createQuery("DELETE FROM Paso").executeUpdate();
		em.createQuery("DELETE FROM CasoUso").executeUpdate();
		em.getTransaction().commit();
		em.close();
		emf.close();
	}

	/**
	 * Runs a JPQL COUNT, which JPA returns as Long, through its own short-lived factory so no
	 * session outlives the call.
	 */
	private static long contar(String jpql) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		long n = (Long) em.createQuery(jpql).getSingleResult();
		em.close();
		emf.close();
		return n;
	}

	static CasoUso casoUso(String identificacion, String nombre) {
		CasoUso cu = new CasoUso();
		cu.setIdentificacion(identificacion);
		cu.setNombre(nombre);
		return cu;
	}

	static Paso paso(CasoUso cu, String identificacion, String descripcionAccion) {
		Paso p = new Paso();
		p.setIdentificacion(identificacion);
		p.setDescripcionAccion(descripcionAccion);
		p.setMCasoUso(cu);
		return p;
	}

	static Excepcion excepcion(Paso p, String identificacion, String condicion, String descripcionAccion) {
		Excepcion e = new Excepcion();
		e.setIdentificacion(identificacion);
		e.setCondicion(condicion);
		e.setDescripcionAccion(descripcionAccion);
		e.setMPaso(p);
		return e;
	}

	@Test
	public void addCasoUsoLoGuardaEnDocumentoYTablaYNumeraElSiguiente() {
		// New use case numbers come back without the prefix: "0001" on an empty table, and "0003"
		// once UC-0001 and UC-0002 exist.
		assertEquals("0001", documento.getNuevoIdentificadorCasoUso());
		CasoUso cu = casoUso("UC-0001", "Pagar");
		documento.addCasoUso(cu);
		documento.addCasoUso(casoUso("UC-0002", "Cobrar"));

		// getCasoUso returns the very object that was added, while getCasoUsoBD reads a fresh row
		// list from the table.
		assertSame(cu, documento.getCasoUso("UC-0001"));
		assertEquals("Pagar", ((CasoUso) DocumentoRequisitos.getCasoUsoBD("UC-0001").get(0)).getNombre());
		assertEquals("0003", documento.getNuevoIdentificadorCasoUso());
	}

	@Test
	public void modifyCasoUsoCopiaLosCamposEnDocumentoYTabla() {
		documento.addCasoUso(casoUso("UC-0001", "Pagar"));
		CasoUso cambios = casoUso("UC-0001", "Pagar");
		cambios.setPrecondicion("hay saldo");
		cambios.setVeces(3);
		cambios.setEsAbstracto(true);

		// The changes arrive in a separate object with the same identification; both the in-memory
		// use case and the row must pick up precondition, count and abstract flag.
		documento.modifyCasoUso(cambios);

		assertEquals("hay saldo", documento.getCasoUso("UC-0001").getPrecondicion());
		CasoUso guardado = (CasoUso) DocumentoRequisitos.getCasoUsoBD("UC-0001").get(0);
		assertEquals("hay saldo", guardado.getPrecondicion());
		assertEquals(3, guardado.getVeces());
		assertTrue(guardado.getEsAbstracto());
	}

	@Test
	public void pasosSeGuardanModificanYNumeranPorCasoUso() {
		CasoUso cu = casoUso("UC-0001", "Pagar");
		documento.addCasoUso(cu);
		documento.addCasoUso(casoUso("UC-0002", "Cobrar"));
		assertEquals("UCP-0001", documento.getNuevoIdentificadorPaso("UC-0001"));
		documento.addCasoUso_Paso(paso(cu, "UCP-0001", "paga"));

		Paso cambios = paso(cu, "UCP-0001", "paga con tarjeta");
		cambios.setNombre("el usuario paga con tarjeta");
		documento.modifyCasoUso_Paso(cambios);

		Paso guardado = documento.getPaso("UC-0001", "UCP-0001");
		assertEquals("paga con tarjeta", guardado.getDescripcionAccion());
		assertEquals("el usuario paga con tarjeta", guardado.getNombre());
		assertEquals("UCP-0002", documento.getNuevoIdentificadorPaso("UC-0001"));
		// Step numbers are kept per use case: UC-0002 has no steps, so it starts at UCP-0001
		// regardless of UC-0001.
		assertEquals("UCP-0001", documento.getNuevoIdentificadorPaso("UC-0002"));

		// The number follows the highest identifier, not the row stored last.
		documento.addCasoUso_Paso(paso(cu, "UCP-0003", "confirma"));
		documento.addCasoUso_Paso(paso(cu, "UCP-0002", "elige"));
		assertEquals("UCP-0004", documento.getNuevoIdentificadorPaso("UC-0001"));
	}

	@Test
	public void excepcionesSeGuardanModificanNumeranYBorran() {
		CasoUso cu = casoUso("UC-0001", "Pagar");
		documento.addCasoUso(cu);
		documento.addCasoUso_Paso(paso(cu, "UCP-0001", "paga"));
		documento.addCasoUso_Paso(paso(cu, "UCP-0002", "recibe"));
		Paso p = documento.getPaso("UC-0001", "UCP-0001");
		assertEquals("UCE-0001", documento.getNuevoIdentificadorExcepcion("UC-0001", "UCP-0001"));
		documento.addCasoUso_Excepcion(excepcion(p, "UCE-0001", "no hay saldo", "cancela"));

		documento.modifyCasoUso_Excepcion(excepcion(p, "UCE-0001", "no hay saldo", "avisa"));
		assertEquals("avisa", documento.getExcepcion("UC-0001", "UCP-0001", "UCE-0001").getDescripcionAccion());
		assertEquals("UCE-0002", documento.getNuevoIdentificadorExcepcion("UC-0001", "UCP-0001"));
		assertEquals("UCE-0001", documento.getNuevoIdentificadorExcepcion("UC-0001", "UCP-0002"));
		Paso recibe = documento.getPaso("UC-0001", "UCP-0002");
		documento.addCasoUso_Excepcion(excepcion(recibe, "UCE-0002", "llega roto", "devuelve"));
		// Under UCP-0002 the exceptions are stored as UCE-0002 then UCE-0001; the next number is
		// still UCE-0003, and UCP-0001's own UCE-0001 has no effect on it.
		documento.addCasoUso_Excepcion(excepcion(recibe, "UCE-0001", "no llega", "reclama"));
		assertEquals("UCE-0003", documento.getNuevoIdentificadorExcepcion("UC-0001", "UCP-0002"));

		// Three exceptions exist, one under UCP-0001 and two under UCP-0002; removing UCP-0001's
		// leaves 2 rows.
		documento.removeCasoUso_Excepcion("UC-0001", "UCP-0001", "UCE-0001");
		assertEquals(2, contar("SELECT COUNT(e) FROM Excepcion e"));
	}

	@Test
	public void removeCasoUsoPasoBorraSusExcepcionesYElPaso() {
		CasoUso cu = casoUso("UC-0001", "Pagar");
		documento.addCasoUso(cu);
		documento.addCasoUso_Paso(paso(cu, "UCP-0001", "paga"));
		documento.addCasoUso_Paso(paso(cu, "UCP-0002", "recibe"));
		documento.addCasoUso_Excepcion(excepcion(documento.getPaso("UC-0001", "UCP-0001"), "UCE-0001", "no hay saldo", "cancela"));

		// Before removal there are 2 steps and 1 exception on UCP-0001; the exception must go with
		// its step, leaving 0 exceptions, 1 step and UCP-0002 untouched.
		documento.removeCasoUso_Paso("UC-0001", "UCP-0001");

		assertEquals(0, contar("SELECT COUNT(e) FROM Excepcion e"));
		assertEquals(1, contar("SELECT COUNT(p) FROM Paso p"));
		assertEquals("recibe", documento.getPaso("UC-0001", "UCP-0002").getDescripcionAccion());
	}

	@Test
	public void removeCasoUsoBorraSusPasosYVuelveAccionDelSistemaLasInclusiones() {
		CasoUso pagar = casoUso("UC-0001", "Pagar");
		CasoUso comprar = casoUso("UC-0002", "Comprar");
		documento.addCasoUso(pagar);
		documento.addCasoUso(comprar);
		documento.addCasoUso_Paso(paso(pagar, "UCP-0001", "paga"));
		documento.addCasoUso_Excepcion(excepcion(documento.getPaso("UC-0001", "UCP-0001"), "UCE-0001", "falla", "cancela"));
		Paso incluye = paso(comprar, "UCP-0001", "cobra");
		incluye.setInclusionExtension(true);
		incluye.setCasoUso("Pagar [UC-0001]");
		// The included step and the extending exception refer to Pagar only through the text
		// "Pagar [UC-0001]".
		documento.addCasoUso_Paso(incluye);
		Excepcion extiende = excepcion(documento.getPaso("UC-0002", "UCP-0001"), "UCE-0001", "no hay saldo", "anula");
		extiende.setInclusionExtension(true);
		extiende.setCasoUso("Pagar [UC-0001]");
		documento.addCasoUso_Excepcion(extiende);

		// Removal deletes UC-0001 with its step paga and exception falla, leaving 1 step and 1
		// exception, both in Comprar; those two drop the inclusion and are renamed as system
		// actions, with "Si <condition>, " prefixed for the exception and a trailing space after
		// the action.
		documento.removeCasoUso("UC-0001");

		assertTrue(DocumentoRequisitos.getCasoUsoBD("UC-0001").isEmpty());
		assertEquals(1, documento.getCasosUso().size());
		assertEquals(1, contar("SELECT COUNT(p) FROM Paso p"));
		assertEquals(1, contar("SELECT COUNT(e) FROM Excepcion e"));
		Paso p = documento.getPaso("UC-0002", "UCP-0001");
		assertEquals("el sistema cobra ", p.getNombre());
		assertTrue(p.getAccionSistema());
		assertFalse(p.getInclusionExtension());
		assertEquals("Si no hay saldo, el sistema anula ",
				documento.getExcepcion("UC-0002", "UCP-0001", "UCE-0001").getNombre());
	}

	@Test
	public void removeActorVuelveAccionDelSistemaSusPasosYExcepciones() {
		Actor actor = new Actor();
		actor.setIdentificacion("ACT-0001");
		actor.setNombre("Cliente");
		documento.addActor(actor);
		CasoUso cu = casoUso("UC-0001", "Comprar");
		documento.addCasoUso(cu);
		Paso p = paso(cu, "UCP-0001", "reserva");
		p.setAccionActor(true);
		p.setActor("Cliente [ACT-0001]");
		p.setEsCondicional(true);
		p.setCondicion("hay stock");
		documento.addCasoUso_Paso(p);
		Excepcion e = excepcion(documento.getPaso("UC-0001", "UCP-0001"), "UCE-0001", "no hay stock", "avisa");
		e.setAccionActor(true);
		e.setActor("Cliente [ACT-0001]");
		documento.addCasoUso_Excepcion(e);

		// The actor is referenced as "Cliente [ACT-0001]"; after removal the conditional step and
		// the exception become system actions, the actor text becomes empty, and each name is
		// rebuilt from its condition and action, e.g. "Si hay stock, el sistema reserva ".
		documento.removeActor("ACT-0001");

		assertTrue(documento.getActores().isEmpty());
		Paso guardado = documento.getPaso("UC-0001", "UCP-0001");
		assertEquals("Si hay stock, el sistema reserva ", guardado.getNombre());
		assertFalse(guardado.getAccionActor());
		assertEquals("", guardado.getActor());
		assertEquals("Si no hay stock, el sistema avisa ",
				documento.getExcepcion("UC-0001", "UCP-0001", "UCE-0001").getNombre());
	}

	@Test(expected = NoResultException.class)
	public void getPasoDeUnPasoQueNoExisteLanzaNoResultException() {
		documento.addCasoUso(casoUso("UC-0001", "Pagar"));
		// UCP-0009 does not exist; the test passes only if NoResultException leaves getPaso, and
		// since @After still runs after a thrown exception, the session check also covers this
		// failure path.
		documento.getPaso("UC-0001", "UCP-0009");
	}
}
