/*
 * Keeps a whole requirements document in memory as an Observable model and writes parts of it to a
 * database and to XML. Participants, appendices, sections, organizations and traceability matrices
 * sit in lists held by this class; use cases, requirements, meetings, objectives, actors,
 * paragraphs and images sit in an ElementosTrazas object. The add, remove and modify methods find
 * entries by their identificacion string, change the lists, and then call setChanged and
 * notifyObservers. Use cases, their steps and the steps' exceptions are also stored through the
 * "AZETA_REMPU" JPA unit, and each database method builds and closes its own factory. Other
 * methods hand out the next four-digit identifier for each kind of element, and toXML adds one
 * tree node's element to a DOM document and serializes it.
 */
package modelo;

import controlador.Utilidades;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Observers registered through Observable receive a null argument from notifyObservers, so after
 * each change they have to read back whatever they display. Most mutators below follow the same
 * shape: a linear search by identifier that stops at the first match, an in-place change, then
 * setChanged and notifyObservers.
 */
public class DocumentoRequisitos extends Observable {
	/**
	 * removeParticipante calls this helper once for every author, source or attendee entry it
	 * removes, passing the removed identifier.
	 * Reads the identifier out of a tree node's label. Every block below then looks up its model
	 * object by that identifier.
	 */
	Utilidades utilidades = new Utilidades();

	// Estructura de Datos
	private ElementosTrazas mElementosTrazas = new ElementosTrazas();
	/**
	 * Document-wide participant list. removeParticipante also strips a removed participant from
	 * the author, source and attendee lists of every other element, and
	 * getNuevoIdentificadorParticipante numbers new participants from the last entry of this list.
	 */
	private ArrayList<Participante> mParticipante = new ArrayList<Participante>();
	/**
	 * Appendices, searched by identifier in removeApendice, modifyApendice and the APE- block of
	 * toXML.
	 */
	private ArrayList<Apendice> mApendice = new ArrayList<Apendice>();
	/**
	 * Sections, searched by identifier in removeSeccion, modifySeccion and the SEC- block of
	 * toXML.
	 */
	private ArrayList<Seccion> mSeccion = new ArrayList<Seccion>();
	/**
	 * Organizations. Participants point at entries of this list, and removeOrganizacion resets
	 * those links before it removes the organization.
	 */
	private ArrayList<Organizacion> mOrganizacion = new ArrayList<Organizacion>();
	/**
	 * Traceability matrices, kept here rather than in ElementosTrazas like the other traced
	 * elements.
	 */
	private ArrayList<MatrizRastreabilidad> mMatrizRastreabilidad = new ArrayList<MatrizRastreabilidad>();

	/*----------------------*
	 * ACCESO A LOS DATOS *
	 *----------------------*/

	public ArrayList<Apendice> getApendice() {
		// Returns the live list, not a copy. Code that adds or removes through this reference
		// changes the document without notifying observers.
		return mApendice;
	}

	/**
	 * Replaces the list reference without notifying observers. Lists fetched earlier from the
	 * getter still point at the old list.
	 */
	public void setApendice(ArrayList<Apendice> val) {
		mApendice = val;
	}

	/**
	 * Every getter that reads use cases, requirements, meetings, objectives, actors, paragraphs or
	 * images goes through this object, so replacing it with the setter below swaps all of those
	 * lists at once.
	 */
	public ElementosTrazas getElementosTrazas() {
		return mElementosTrazas;
	}

	/**
	 * Installs a new set of traced elements, for example when a whole document is loaded.
	 * Observers are not notified here.
	 */
	public void setElementosTrazas(ElementosTrazas val) {
		mElementosTrazas = val;
	}

	/**
	 * Live list; changes made through it skip the notification the add and remove methods send.
	 */
	public ArrayList<MatrizRastreabilidad> getMatrizRastreabilidad() {
		return mMatrizRastreabilidad;
	}

	/**
	 * Plain reference swap with no notification.
	 */
	public void setMatrizRastreabilidad(ArrayList<MatrizRastreabilidad> val) {
		mMatrizRastreabilidad = val;
	}

	/**
	 * Live list; removeOrganizacion and getNuevoIdentificadorOrganizacion read it directly.
	 */
	public ArrayList<Organizacion> getOrganizacion() {
		return mOrganizacion;
	}

	/**
	 * Plain reference swap with no notification. Participants keep whatever Organizacion objects
	 * they already hold.
	 */
	public void setOrganizacion(ArrayList<Organizacion> val) {
		mOrganizacion = val;
	}

	/**
	 * Live list of participants, searched by removeParticipante, modifyParticipante and the STK-
	 * block of toXML.
	 */
	public ArrayList<Participante> getParticipante() {
		return mParticipante;
	}

	/**
	 * Plain reference swap with no notification.
	 */
	public void setParticipante(ArrayList<Participante> val) {
		mParticipante = val;
	}

	/**
	 * Live list of sections.
	 */
	public ArrayList<Seccion> getSeccion() {
		return mSeccion;
	}

	/**
	 * Plain reference swap with no notification.
	 */
	public void setSeccion(ArrayList<Seccion> val) {
		mSeccion = val;
	}

	/*----------------------*
	 * ADMINISTRACION DE DATOS *
	 *----------------------*/
	public ArrayList<CasoUso> getCasosUso() {
		// Use cases live in ElementosTrazas. This in-memory list is what getCasoUso searches and
		// what toXML reads fields from, while steps and exceptions exist only in the database.
		return getElementosTrazas().getCasoUso();
	}

	/**
	 * Looks a use case up by identifier and stops at the first match. When nothing matches it
	 * returns the fresh CasoUso created below instead of null, so callers such as removeCasoUso
	 * and toXML go on with an empty object and never fail on a missing entry.
	 */
	public CasoUso getCasoUso(String ident) {
		boolean encontrado = false;
		// Fallback result, returned unchanged when no identifier matches.
		CasoUso cu = new CasoUso();

		// getCasosUso is called on every pass, but it returns the same list each time, so the loop
		// walks one list from the start.
		for (int i = 0; (!encontrado) && (i < getCasosUso().size()); i++) {
			if (getCasosUso().get(i).getIdentificacion().equals(ident)) {
				cu = getCasosUso().get(i);
				encontrado = true;
			}
		}

		return cu;
	}

	/**
	 * A step is matched by its own identifier together with its use case's identifier, so the same
	 * step identifier under another use case is not returned. getSingleResult throws
	 * NoResultException when no row matches and NonUniqueResultException when more than one does.
	 * Each call builds its own factory from the "AZETA_REMPU" unit and closes it before returning.
	 */
	public Paso getPaso(String identCasoUso, String identPaso) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		// A transaction wraps this read and is committed only after a single match. If
		// getSingleResult throws, the commit is skipped and the finally block still closes the
		// manager and the factory.
		em.getTransaction().begin();

		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.identificacion = :identPaso"
				+ " AND p.mCasoUso.identificacion = :identCasoUso");
		q.setParameter("identPaso", identPaso);
		q.setParameter("identCasoUso", identCasoUso);
		try {
			// The cast assumes the query yields Paso entities, which the SELECT p FROM Paso p
			// clause guarantees.
			Paso p = (Paso) q.getSingleResult();
			em.getTransaction().commit();

			return p;
		} finally {
			em.close();
			emf.close();
		}
	}

	/**
	 * Finds one exception by three identifiers: its own, its step's and that step's use case's,
	 * following the mPaso and mPaso.mCasoUso links in the query. All three are needed because step
	 * and exception numbers restart for each parent. getSingleResult throws when zero or several
	 * rows match, and the finally block still closes the manager and the factory.
	 */
	public Excepcion getExcepcion(String identCasoUso, String identPaso, String identExcepcion) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();

		// The joins walk two many-to-one links: exception to step, then step to use case.
		Query q = em.createQuery(
				"SELECT e FROM Excepcion e WHERE e.identificacion = :identExcepcion AND e.mPaso.identificacion = :identPaso AND e.mPaso.mCasoUso.identificacion = :identCasoUso");
		q.setParameter("identExcepcion", identExcepcion);
		q.setParameter("identPaso", identPaso);
		q.setParameter("identCasoUso", identCasoUso);
		// The try starts after the query is built, so a failure while parsing the query leaves the
		// manager and factory open.
		try {
			Excepcion e = (Excepcion) q.getSingleResult();
			em.getTransaction().commit();

			return e;
		} finally {
			em.close();
			emf.close();
		}
	}
	
	/*----------------------*
	 * ACCESO A Trazas *
	 *----------------------*/

	public void addCasoUso(CasoUso casoUso) {
		// The in-memory list takes the use case first, then persist writes it to the database.
		// persist prints and rolls back failures without rethrowing, so the list keeps the use
		// case even when the write fails.
		getElementosTrazas().getCasoUso().add(casoUso);
		// The database copy matters for the next numbers: getNuevoIdentificadorCasoUso reads
		// stored rows, not this list.
		persist(casoUso);
		// Observable only notifies after setChanged, so the two calls must stay in this order.
		setChanged();
		notifyObservers();
	}

	/**
	 * Removes a use case in four stages. It deletes each of its steps through removeCasoUso_Paso,
	 * rewrites steps and exceptions elsewhere that include this use case into plain system
	 * actions, deletes the use case row, and then drops the object from the in-memory list.
	 * Observers are notified once for each deleted step and once more at the end.
	 */
	public void removeCasoUso(String identificador) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		try {
			// Only the identifiers of the listed steps are used. Each step is then deleted by
			// removeCasoUso_Paso, which opens its own factory and transactions, separate from this
			// manager.
			Query q = em.createQuery("SELECT p FROM Paso p WHERE p.mCasoUso.identificacion = :identificador");
			q.setParameter("identificador", identificador);
			List<Paso> listaPasos = q.getResultList();

			// removeCasoUso_Paso also calls setChanged and notifyObservers, so observers run once
			// for each step.
			for (int i = 0; i < listaPasos.size(); i++) {
				removeCasoUso_Paso(identificador, listaPasos.get(i).getIdentificacion());
			}
			// This transaction changes nothing itself; committing it only ends it.
			em.getTransaction().commit();

		} catch (Exception e) {
			// This also catches a failure inside removeCasoUso_Paso, such as getPaso finding no
			// single step, which ends the loop at that step. The method still goes on to the
			// rewrites and the delete below.
			e.printStackTrace();
			em.getTransaction().rollback();
		} finally {
			em.close();
			emf.close();
		}

		// Steps and exceptions refer to an included use case by a label made of its name and
		// identifier in brackets, so that label is rebuilt here. For example a use case named Pay
		// with identifier X gives "Pay [X]". If the identifier is not in the list, getCasoUso
		// returns an empty object and the label is built from its empty fields.
		CasoUso mCU = getCasoUso(identificador);
		// Rewrites the steps first and then the exceptions. Each call runs in its own transaction,
		// so one can succeed while the other rolls back.
		eliminarCUPasos(mCU.getNombre() + " [" + mCU.getIdentificacion() + "]");
		eliminarCUExcepciones(mCU.getNombre() + " [" + mCU.getIdentificacion() + "]");

		// Looks the use case up again. When it exists this is the same object as mCU, and it is
		// the object removed from the list below.
		CasoUso cu = getCasoUso(identificador);

		// elimina de Traza
		refreshRemoveCasoUso(2, cu);

		// elimina de Modelo
		getElementosTrazas().getCasoUso().remove(cu);

		// Observers are told only after the database row and the in-memory entry are both gone.
		setChanged();
		notifyObservers();
	}

	/**
	 * Copies the incoming fields onto the stored use case with the same identifier, leaving the
	 * stored name and identifier as they are. Afterwards refreshRemoveCasoUso with choice 1 writes
	 * a subset of these fields to the database row. When no stored use case matches, only the
	 * database update runs.
	 */
	public void modifyCasoUso(CasoUso casoUso) {
		boolean encontrado = false;
		String ident = casoUso.getIdentificacion();
		ArrayList<CasoUso> casosUso = getCasosUso();

		// The flag ends the loop after the first match, so with duplicate identifiers only the
		// first entry changes.
		for (int i = 0; (!encontrado) && (i < casosUso.size()); i++) {
			if (casosUso.get(i).getIdentificacion().equals(ident)) {
				casosUso.get(i).setVersion(casoUso.getVersion());
				casosUso.get(i).setFecha(casoUso.getFecha());
				casosUso.get(i).setAutores(casoUso.getAutores());
				casosUso.get(i).setFuentes(casoUso.getFuentes());

				casosUso.get(i).setEsAbstracto(casoUso.getEsAbstracto());
				casosUso.get(i).setEventoActivacion(casoUso.getEventoActivacion());
				casosUso.get(i).setVeces(casoUso.getVeces());
				casosUso.get(i).setUnidad(casoUso.getUnidad());
				casosUso.get(i).setPrecondicion(casoUso.getPrecondicion());
				casosUso.get(i).setPostcondicion(casoUso.getPostcondicion());
				casosUso.get(i).setImportancia(casoUso.getImportancia());
				casosUso.get(i).setUrgencia(casoUso.getUrgencia());
				casosUso.get(i).setEstadoDesarrollo(casoUso.getEstadoDesarrollo());
				casosUso.get(i).setEstabilidad(casoUso.getEstabilidad());
				casosUso.get(i).setDestino(casoUso.getDestino());
				casosUso.get(i).setOrigen(casoUso.getOrigen());
				casosUso.get(i).setComentario(casoUso.getComentario());
				casosUso.get(i).setCasoUso(casoUso.getCasoUso());
				encontrado = true;
			}
		}

		// trazas
		refreshRemoveCasoUso(1, casoUso);

		setChanged();
		notifyObservers();
	}

	/**
	 * Steps have no in-memory list in this class, so adding one means writing it to the database
	 * and notifying. A failed write is printed by persist and observers are still notified.
	 */
	public void addCasoUso_Paso(Paso paso) {
		// The step's link to its use case must be set by the caller, since later lookups match
		// steps through mCasoUso.identificacion.
		persist(paso);
		setChanged();
		notifyObservers();
	}

	/**
	 * Deletes a step in two phases. The first transaction deletes the exceptions that hang off the
	 * step, matched by step and use case identifiers. Then the step itself is found with getPaso
	 * and removed by refreshRemoveCasoUsoPaso with choice 2, in a transaction of its own.
	 */
	public void removeCasoUso_Paso(String identCasoUso, String identPaso) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		// 1: elimina las excepciones
		try {
			// Exceptions are matched on both identifiers because step numbers restart for each use
			// case.
			Query q = em.createQuery(
					"SELECT e FROM Excepcion e WHERE e.mPaso.identificacion = :identPaso AND e.mPaso.mCasoUso.identificacion = :identCasoUso");
			q.setParameter("identPaso", identPaso);
			q.setParameter("identCasoUso", identCasoUso);
			List<Excepcion> listaExc = q.getResultList();

			// em.remove accepts these entities because they were loaded by this same manager and
			// are still managed.
			for (int i = 0; i < listaExc.size(); i++)
				em.remove(listaExc.get(i));

			// Commits the exception deletions on their own, before the step is touched.
			em.getTransaction().commit();
		} catch (Exception e) {
			// On failure the exception deletions are rolled back, but the step lookup and delete
			// below still run.
			e.printStackTrace();
			em.getTransaction().rollback();
		}
		finally {
			em.close();
			emf.close();
		}

		// getPaso throws when no single step matches. That ends the method before observers are
		// told, and removeCasoUso catches it in its loop.
		Paso p = getPaso(identCasoUso, identPaso);
		// 2: elimina de Traza
		refreshRemoveCasoUsoPaso(2, p);

		setChanged();
		notifyObservers();
	}

	/**
	 * With no in-memory copy of steps, a modification only writes the given object's fields onto
	 * its stored row. The row is found from the step's identifier and its mCasoUso link, so both
	 * must be set on the argument.
	 */
	public void modifyCasoUso_Paso(Paso paso) {
		// propaga a la Traza
		refreshRemoveCasoUsoPaso(1, paso);

		setChanged();
		notifyObservers();
	}

	/**
	 * Exceptions, like steps, are kept only in the database. The object's mPaso link should be
	 * set, because every later lookup goes through it.
	 */
	public void addCasoUso_Excepcion(Excepcion excepcion) {
		// 1: persiste excepcion
		persist(excepcion);

		setChanged();
		notifyObservers();
	}

	/**
	 * Reads the stored exception first, so that refreshRemoveCasoUsoExcepcion can take the step
	 * and use case identifiers from its links. getExcepcion throws when zero or several rows
	 * match, before anything is deleted or any observer is told.
	 */
	public void removeCasoUso_Excepcion(String identCasoUso, String identPaso, String identExcepcion) {
		Excepcion e = getExcepcion(identCasoUso, identPaso, identExcepcion);
		// elimina de Traza

		refreshRemoveCasoUsoExcepcion(2, e);

		setChanged();
		notifyObservers();
	}

	/**
	 * Writes the given exception's fields onto its stored row, which is found from the object's
	 * own identifier and the identifiers reached through its mPaso link.
	 */
	public void modifyCasoUso_Excepcion(Excepcion excepcion) {

		// propaga a la Traza
		refreshRemoveCasoUsoExcepcion(1, excepcion);

		setChanged();
		notifyObservers();
	}

	/*----------------------*
	 * ADMINISTRACION DE DATOS *
	 *----------------------*/
	public ArrayList<RequisitoFuncional> getRequisitosFuncionales() {
		// Functional requirements are held in memory only; none of the methods for them touch the
		// database.
		return getElementosTrazas().getRequisitoFuncional();
	}

	/**
	 * Nothing checks for duplicates: adding an identifier that is already present leaves two
	 * entries, and the remove and modify methods act on the first of them.
	 */
	public void addReqFuncional(RequisitoFuncional reqFuncional) {
		getElementosTrazas().getRequisitoFuncional().add(reqFuncional);
		setChanged();
		notifyObservers();
	}

	/**
	 * Removes the first requirement with the identifier. An unknown identifier changes nothing,
	 * but observers are still notified.
	 */
	public void removeReqFuncional(String identificador) {
		boolean encontrado = false;
		ArrayList<RequisitoFuncional> reqFuncionales = getElementosTrazas().getRequisitoFuncional();

		for (int i = 0; (!encontrado) && (i < reqFuncionales.size()); i++) {
			if (reqFuncionales.get(i).getIdentificacion().equals(identificador)) {
				// Removing by index is fine here because the flag ends the loop at once, so no
				// shifted index is read afterwards.
				getElementosTrazas().getRequisitoFuncional().remove(i);
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/**
	 * Copies every editable field onto the stored entry with the same identifier. Since the match
	 * uses that identifier, setIdentificacion writes back an equal value.
	 */
	public void modifyReqFuncional(RequisitoFuncional requisito) {
		boolean encontrado = false;
		String ident = requisito.getIdentificacion();
		ArrayList<RequisitoFuncional> requisitos = getRequisitosFuncionales();

		for (int i = 0; (!encontrado) && (i < requisitos.size()); i++) {

			if (requisitos.get(i).getIdentificacion().equals(ident)) {
				// The identifier cannot be changed through this method, because the lookup uses
				// the new object's identifier.
				requisitos.get(i).setIdentificacion(requisito.getIdentificacion());
				requisitos.get(i).setNombre(requisito.getNombre());
				requisitos.get(i).setVersion(requisito.getVersion());
				requisitos.get(i).setFecha(requisito.getFecha());
				requisitos.get(i).setAutores(requisito.getAutores());
				requisitos.get(i).setFuentes(requisito.getFuentes());

				requisitos.get(i).setTexto(requisito.getTexto());
				requisitos.get(i).setImportancia(requisito.getImportancia());
				requisitos.get(i).setUrgencia(requisito.getUrgencia());
				requisitos.get(i).setEstadoDesarrollo(requisito.getEstadoDesarrollo());
				requisitos.get(i).setEstabilidad(requisito.getEstabilidad());
				requisitos.get(i).setDestino(requisito.getDestino());
				requisitos.get(i).setOrigen(requisito.getOrigen());
				requisitos.get(i).setComentario(requisito.getComentario());

				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/*----------------------*
	 * ADMINISTRACION DE DATOS *
	 *----------------------*/
	public ArrayList<RequisitoNoFuncional> getRequisitosNoFuncionales() {
		// Non-functional requirements are handled in memory only, in the same way as functional
		// ones.
		return getElementosTrazas().getRequisitoNoFuncional();
	}

	/**
	 * No duplicate check; getNuevoIdentificadorReqNoFuncional numbers new entries from the last
	 * one appended here.
	 */
	public void addReqNoFuncional(RequisitoNoFuncional reqNoFuncional) {
		getElementosTrazas().getRequisitoNoFuncional().add(reqNoFuncional);
		setChanged();
		notifyObservers();
	}

	/**
	 * Removes only the first entry with the identifier and notifies even when none matched.
	 */
	public void removeReqNoFuncional(String identificador) {
		boolean encontrado = false;
		ArrayList<RequisitoNoFuncional> reqNoFuncionales = getElementosTrazas().getRequisitoNoFuncional();

		for (int i = 0; (!encontrado) && (i < reqNoFuncionales.size()); i++) {
			if (reqNoFuncionales.get(i).getIdentificacion().equals(identificador)) {
				// The flag stops the loop right after the removal, so the index shift caused by
				// remove is never seen.
				getElementosTrazas().getRequisitoNoFuncional().remove(i);
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/**
	 * Replaces the stored requirement's fields with those of the argument; the stored object
	 * itself stays in the list, so references to it held elsewhere see the new values.
	 */
	public void modifyReqNoFuncional(RequisitoNoFuncional requisito) {
		boolean encontrado = false;
		String ident = requisito.getIdentificacion();
		ArrayList<RequisitoNoFuncional> requisitos = getRequisitosNoFuncionales();

		for (int i = 0; (!encontrado) && (i < requisitos.size()); i++) {

			if (requisitos.get(i).getIdentificacion().equals(ident)) {
				// The identifier written here equals the one matched, so entries keep their place
				// and key.
				requisitos.get(i).setIdentificacion(requisito.getIdentificacion());
				requisitos.get(i).setNombre(requisito.getNombre());
				requisitos.get(i).setVersion(requisito.getVersion());
				requisitos.get(i).setFecha(requisito.getFecha());
				requisitos.get(i).setAutores(requisito.getAutores());
				requisitos.get(i).setFuentes(requisito.getFuentes());

				requisitos.get(i).setTexto(requisito.getTexto());
				requisitos.get(i).setImportancia(requisito.getImportancia());
				requisitos.get(i).setUrgencia(requisito.getUrgencia());
				requisitos.get(i).setEstadoDesarrollo(requisito.getEstadoDesarrollo());
				requisitos.get(i).setEstabilidad(requisito.getEstabilidad());
				requisitos.get(i).setDestino(requisito.getDestino());
				requisitos.get(i).setOrigen(requisito.getOrigen());
				requisitos.get(i).setComentario(requisito.getComentario());
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/*----------------------*
	 * ADMINISTRACION DE DATOS *
	 *----------------------*/
	public ArrayList<RequisitoInformacion> getRequisitosInformacion() {
		// Information requirements also own a list of specific data, which addDatoEspecifico,
		// removeDatoEspecifico and modifyDatoEspecifico edit through this list.
		return getElementosTrazas().getRequisitoInformacion();
	}

	/**
	 * Appends without a duplicate check. The new requirement's specific data list comes with it
	 * unchanged.
	 */
	public void addReqInformacion(RequisitoInformacion reqInformacion) {
		getElementosTrazas().getRequisitoInformacion().add(reqInformacion);
		setChanged();
		notifyObservers();

	}

	/**
	 * Removing a requirement also drops its specific data, since they live inside the removed
	 * object.
	 */
	public void removeReqInformacion(String identificador) {
		boolean encontrado = false;
		ArrayList<RequisitoInformacion> reqsInformacion = getElementosTrazas().getRequisitoInformacion();

		for (int i = 0; (!encontrado) && (i < reqsInformacion.size()); i++) {
			if (reqsInformacion.get(i).getIdentificacion().equals(identificador)) {
				// The flag ends the loop immediately after removal, so later indexes are not
				// affected.
				getElementosTrazas().getRequisitoInformacion().remove(i);
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/**
	 * Updates the common fields, the life-time and occurrence figures and the priority fields. The
	 * specific data list is not replaced here; it is edited through the DatoEspecifico methods.
	 */
	public void modifyReqInformacion(RequisitoInformacion requisito) {
		boolean encontrado = false;
		String ident = requisito.getIdentificacion();
		ArrayList<RequisitoInformacion> requisitos = getRequisitosInformacion();

		for (int i = 0; (!encontrado) && (i < requisitos.size()); i++) {

			if (requisitos.get(i).getIdentificacion().equals(ident)) {
				requisitos.get(i).setIdentificacion(requisito.getIdentificacion());
				requisitos.get(i).setNombre(requisito.getNombre());
				requisitos.get(i).setVersion(requisito.getVersion());
				requisitos.get(i).setFecha(requisito.getFecha());
				requisitos.get(i).setAutores(requisito.getAutores());
				requisitos.get(i).setFuentes(requisito.getFuentes());

				// These figures are exported by the IRQ- block of toXML; the numeric ones pass
				// through String.valueOf there.
				requisitos.get(i).setConceptoRelevante(requisito.getConceptoRelevante());
				// Each life-time value comes with a separate time unit field, copied on the next
				// line.
				requisitos.get(i).setValorMaxVida(requisito.getValorMaxVida());
				requisitos.get(i).setUnidadTiempoMaxVida(requisito.getUnidadTiempoMaxVida());
				requisitos.get(i).setValorMedioVida(requisito.getValorMedioVida());
				requisitos.get(i).setUnidadTiempoMedioVida(requisito.getUnidadTiempoMedioVida());
				requisitos.get(i).setOcurrenciasMaxima(requisito.getOcurrenciasMaxima());
				requisitos.get(i).setOcurrenciasMedia(requisito.getOcurrenciasMedia());

				requisitos.get(i).setImportancia(requisito.getImportancia());
				requisitos.get(i).setUrgencia(requisito.getUrgencia());
				requisitos.get(i).setEstadoDesarrollo(requisito.getEstadoDesarrollo());
				requisitos.get(i).setEstabilidad(requisito.getEstabilidad());
				requisitos.get(i).setDestino(requisito.getDestino());
				requisitos.get(i).setOrigen(requisito.getOrigen());
				requisitos.get(i).setComentario(requisito.getComentario());
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/*----------------------*
	 * ADMINISTRACION DE DATOS *
	 *----------------------*/
	public ArrayList<RequisitoRestriccion> getRequisitosRestriccion() {
		// Restriction requirements are held in memory only, like the other requirement kinds.
		return getElementosTrazas().getRequisitoRestriccion();
	}

	/**
	 * Appends without a duplicate check.
	 */
	public void addReqRestriccion(RequisitoRestriccion reqRestriccion) {
		getElementosTrazas().getRequisitoRestriccion().add(reqRestriccion);
		setChanged();
		notifyObservers();

	}

	/**
	 * Removes only the first entry with the identifier and notifies even when none matched.
	 */
	public void removeReqRestriccion(String identificador) {
		boolean encontrado = false;
		ArrayList<RequisitoRestriccion> reqsRestriccion = getElementosTrazas().getRequisitoRestriccion();

		for (int i = 0; (!encontrado) && (i < reqsRestriccion.size()); i++) {
			if (reqsRestriccion.get(i).getIdentificacion().equals(identificador)) {
				// The loop ends right after this removal, so the shifted indexes are never read.
				getElementosTrazas().getRequisitoRestriccion().remove(i);
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/**
	 * Restriction requirements carry a descripcion instead of the texto field used by functional
	 * requirements; the rest of the copied fields match.
	 */
	public void modifyReqRestriccion(RequisitoRestriccion requisito) {
		boolean encontrado = false;
		String ident = requisito.getIdentificacion();
		ArrayList<RequisitoRestriccion> requisitos = getRequisitosRestriccion();

		for (int i = 0; (!encontrado) && (i < requisitos.size()); i++) {

			if (requisitos.get(i).getIdentificacion().equals(ident)) {
				requisitos.get(i).setIdentificacion(requisito.getIdentificacion());
				requisitos.get(i).setNombre(requisito.getNombre());
				requisitos.get(i).setVersion(requisito.getVersion());
				requisitos.get(i).setFecha(requisito.getFecha());
				requisitos.get(i).setAutores(requisito.getAutores());
				requisitos.get(i).setFuentes(requisito.getFuentes());

				// toXML writes this field under the tag descripcion.
				requisitos.get(i).setDescripcion(requisito.getDescripcion());

				requisitos.get(i).setImportancia(requisito.getImportancia());
				requisitos.get(i).setUrgencia(requisito.getUrgencia());
				requisitos.get(i).setEstadoDesarrollo(requisito.getEstadoDesarrollo());
				requisitos.get(i).setEstabilidad(requisito.getEstabilidad());
				requisitos.get(i).setDestino(requisito.getDestino());
				requisitos.get(i).setOrigen(requisito.getOrigen());
				requisitos.get(i).setComentario(requisito.getComentario());
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/**
	 * Appends to the document-wide participant list with no duplicate check.
	 * getNuevoIdentificadorParticipante numbers the next participant from the last entry of this
	 * list.
	 */
	public void addParticipante(Participante participante) {
		getParticipante().add(participante);
		setChanged();
		notifyObservers();

	}



    /*
     Obtiene la lista de reuniones del elemento Trazas
    */
    public ArrayList<Reunion> getReuniones() {
        // Meetings live in ElementosTrazas, unlike participants, which this class holds directly.
        return getElementosTrazas().getReunion();
    }

    /*
     Function add Reunion
    */
    public void addReunion(Reunion reunion) {
        /*
        Incluimos en la lista de reuniones del elemento Trazas
        */
        this.getElementosTrazas().getReunion().add(reunion);
        /*
        Marcamos que se ha producido un cambio
        */
        this.setChanged();
        /*
        Notificación del cambio a los observers
        */
        this.notifyObservers();
    }

    /**
     * Removes the first meeting with the identifier. The participants listed as its attendees stay
     * in the participant list.
     */
    public void removeReunion(String identificador) {
        /*
        Flag que indica cuando se ha eliminado la reunión de la lista para dejar de recorrer esta
        */
        boolean encontrado = false;
        // Obtención de la lista de las reuniones establecidas en el documento
        ArrayList<Reunion> reunion = this.getReuniones();
        // Recorremos toda la lista de reuniones mientras el elemento no este identificado
        for (int i = 0; !encontrado && i < reunion.size(); i++) {
            if (reunion.get(i).getIdentificacion().equals(identificador)) {
                /*
                 Eliminamos el elemento selecionado de la lista de reuniones
                */
                this.getReuniones().remove(i);
                /*
                 Actualizamos el flag, podemos dejar de recorrer la lista
                */
                encontrado = true;
            }
        }
        /*
         Actualizaciones relaticas a la notificación y notificación de cambios en el
         patron observable
        */
        this.setChanged();
        this.notifyObservers();
    }

    /*
     Funcion Modificacion Reunion
    */
    public void modifyReunion(Reunion reunion) {
        //Flag que indica cuando se ha modificado un elemento en la lista para dejar de recorrer
        boolean encontrado = false;
        /*
         Obtenemos el identificador de la reunión que se va a modificar en el documento de requisitos
        */
        String ident = reunion.getIdentificacion();
        // Recuperamos la lista de reuniones del documento de requisitos
        ArrayList<Reunion> reuniones = this.getReuniones();
        // Recorremos la lista de todas las reuniones mientras no se haya encontrado
        for (int i = 0; !encontrado && i < reuniones.size(); i++) {
            // Comprobamos si el identificador de la reunión de la lista es el mismo que se esta buscando
            if (reuniones.get(i).getIdentificacion().equals(ident)) {
                /*
                 Actualizamos los atributos con los datos de la nueva reunión
                */
                reuniones.get(i).setIdentificacion(reunion.getIdentificacion());
                // Unlike the remove method, this copies the attendee list too, so the meeting's
                // attendees are replaced as a whole.
                reuniones.get(i).setNombre(reunion.getNombre());
                reuniones.get(i).setVersion(reunion.getVersion());
                reuniones.get(i).setFecha(reunion.getFecha());
                reuniones.get(i).setAutores(reunion.getAutores());
                reuniones.get(i).setFuentes(reunion.getFuentes());
                reuniones.get(i).setLugar(reunion.getLugar());
                reuniones.get(i).setFechaReunion(reunion.getFechaReunion());
                reuniones.get(i).setHora(reunion.getHora());
                reuniones.get(i).setAsistentes(reunion.getAsistentes());
                reuniones.get(i).setResultados(reunion.getResultados());
                reuniones.get(i).setDestino(reunion.getDestino());
                reuniones.get(i).setOrigen(reunion.getOrigen());
                reuniones.get(i).setComentario(reunion.getComentario());
                /*
                 Actualizamos el flag para que deje de recorrer la lista
                */
                encontrado = true;
            }
        }
        /*
         Actualizaciones relaticas a la notificación y notificación de cambios en el
         patron observable
        */
        this.setChanged();
        this.notifyObservers();
    }

    /**
     * Deletes a participant and every reference to it. For each kind of element it drops the first
     * matching author and the first matching source, and for meetings the first matching attendee
     * too, calling the matching Utilidades helper each time. The kinds are sections, appendices,
     * paragraphs, images, organizations, participants, meetings, objectives with two sub-levels,
     * actors, information and restriction requirements, use cases, functional and non-functional
     * requirements and matrices. The participant itself is removed from the list last. Use case
     * rows in the database are not changed.
     */
    public void removeParticipante(String identificador) {
        // Obtenemos la lista de participantes para poder recorrerla
        ArrayList<Participante> participantes = this.getParticipante();

        /*
         Variables para controlar el recorrido de cada una de las listas relativas a una seccion del documento
        */
        int j = 0;
        // The counters j, jj and k are shared by all the blocks below; every loop sets its own
        // start in its initializer, so the resets between blocks only restore starting values.
        int jj = 0;
        int k = 0;
        /*
         Elementos para controlar si se ha eliminado un participante
        */
        boolean encontrado = false;
        // One flag per list kind: authors, sources and attendees. Each flag ends its loop after
        // the first removal, so a participant entered twice in the same list keeps its second
        // entry.
        boolean encontradoA;
        boolean encontradoF;
        boolean encontradoAs;
        encontradoA = false;
        encontradoF = false;
        encontradoAs = false;

        /*
         Recorremos todos los participantes hasta que se haya identificado el participante
        */
        for (int i = 0; i < participantes.size() && !encontrado; i++) {
            /*
             Buscamos el participante en todos los elementos asociados al documento
             (Secciones, apendices, etc)
            */
            if (participantes.get(i).getIdentificacion().equals(identificador)) {
                // Equal to identificador, since this branch runs only when the two match.
                String participanteSelec = participantes.get(i).getIdentificacion();
                // Cargamos las secciones del documento
                ArrayList<Seccion> seccion = this.getSeccion();
                // Recorremos todas las apartados del documento hasta encontrar el participante
                for (int a = 0; a < seccion.size(); a++) {
                    /*
                    Obtenemos la lista de autores de la seccion
                    */
                    ArrayList<Participante> autoresS = seccion.get(a).getAutores();
                    // Stopping right after removing at index j keeps the loop from reading indexes
                    // that moved down after the removal.
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresS.size(); j++) {
                        if (autoresS.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresS.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos el atributo de las fuentes de la seccion
                    ArrayList<Participante> fuentesS = seccion.get(a).getFuentes();
                    // Sources are searched independently of authors, so a participant who is both
                    // author and source of a section loses both entries.
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesS.size(); jj++) {
                        if (fuentesS.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesS.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                // Every list search starts its own index and flag, so a match in one element does
                // not stop the search in the next one, nor in the next kind of element.
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                // Cargamos todos los apendices para identificar participantes
                ArrayList<Apendice> apendice = this.getApendice();
                // Same author-then-source sweep, now over appendices.
                for (int a = 0; a < apendice.size(); a++) {
                    /*
                     Obtenemos la lista de autores de los apendices (Pueden ser varias)
                    */
                    ArrayList<Participante> autores = apendice.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autores.size(); j++) {
                        if (autores.get(j).getIdentificacion().equals(participanteSelec)) {
                            autores.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentes = apendice.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentes.size(); jj++) {
                        if (fuentes.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentes.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                // These resets only restore starting values; each loop below sets its own counter
                // and flag anyway.
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                // Obtenemos lista de parrafos de documento
                ArrayList<Parrafo> parrafo = this.getParrafos();
                // Recorremos lista de parrafos
                for (int a = 0; a < parrafo.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los parrafos
                    */
                    ArrayList<Participante> autoresP = parrafo.get(a).getAutores();
                    // Recorremos la lista de autores
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresP.size(); j++) {
                        // Paragraphs come from ElementosTrazas through getParrafos, unlike
                        // sections and appendices, which this class holds.
                        if (autoresP.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresP.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Recuperamos la lista de fuentes de los Parrafos
                    ArrayList<Participante> fuentesP = parrafo.get(a).getFuentes();
                    // Recorremos la lista de fuentes
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesP.size(); jj++) {
                        if (fuentesP.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesP.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                // Repetimos esta misma Operacion para cargar la lista de todas las imagenes del documento
                ArrayList<Imagen> imagen = this.getImagenes();
                // Pasamos a recorrer todas las imagenes del documento
                for (int a = 0; a < imagen.size(); a++) {
                    /*
                    Obtenemos la lista de autores de las imagenes
                    */
                    ArrayList<Participante> autoresI = imagen.get(a).getAutores();
                    // Recorremos la lista de autores
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresI.size(); j++) {
                        // Images get the same author and source sweep.
                        if (autoresI.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresI.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Recuperamos la lista de fuentes de las Imagenes
                    ArrayList<Participante> fuentesI = imagen.get(a).getFuentes();
                    // Recorremos la lista de fuentes
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesI.size(); jj++) {
                        if (fuentesI.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesI.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                // Cargamos todas las organizaciones del documento para identificar participantes
                ArrayList<Organizacion> organizacion = this.getOrganizacion();
                // Organizations have authors and sources of their own. The link from a participant
                // to its organization is a separate field and is not touched here.
                for (int a = 0; a < organizacion.size(); a++) {
                    /*
                    Obtenemos la lista de autores de las organizaciones
                    */
                    ArrayList<Participante> autoresOr = organizacion.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresOr.size(); j++) {
                        if (autoresOr.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresOr.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesOr = organizacion.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesOr.size(); jj++) {
                        if (fuentesOr.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesOr.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                // Actualizaamos la lista global de participantes
                ArrayList<Participante> participante = this.getParticipante();
                // Other participants can list authors and sources too. The participant being
                // removed is visited as well, since it is still in the list until the end of this
                // branch.
                for (int a = 0; a < participante.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los participantes
                    */
                    ArrayList<Participante> autores = participante.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autores.size(); j++) {
                        if (autores.get(j).getIdentificacion().equals(participanteSelec)) {
                            autores.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentes = participante.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentes.size(); jj++) {
                        if (fuentes.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentes.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                /*
                 Actualizamos los participantes de las reuniones
                */
                ArrayList<Reunion> reunion = this.getReuniones();
                // Meetings are the only elements with three participant lists: authors, sources
                // and attendees.
                for (int a = 0; a < reunion.size(); a++) {
                    /*
                    Obtenemos la lista de autores de las reuniones
                    */
                    ArrayList<Participante> autoresR = reunion.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresR.size(); j++) {
                        if (autoresR.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresR.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesR = reunion.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesR.size(); jj++) {
                        if (fuentesR.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesR.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                    // Actualizamos la lista de asistentes
                    ArrayList<Participante> asistentesR = reunion.get(a).getAsistentes();
                    // Only meetings have attendees, so this search gets its own index k and flag
                    // encontradoAs, started anew for every meeting.
                    for (k = 0, encontradoAs = false; !encontradoAs && k < asistentesR.size(); k++) {
                        if (asistentesR.get(k).getIdentificacion().equals(participanteSelec)) {
                            asistentesR.remove(k);
                            utilidades.removeArrayAsistente(participanteSelec);
                            encontradoAs = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                k = 0;
                encontradoA = false;
                encontradoF = false;
                encontradoAs = false;
                // Repetimos el mismo procedimiento anterior pero para los objetivos
                ArrayList<Objetivo> objetivo = this.getObjetivos();
                // Recorremos todos los objetivos
                for (int a = 0; a < objetivo.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los objetivos
                    */
                    ArrayList<Participante> autoresOb = objetivo.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresOb.size(); j++) {
                        // Top-level objectives get the same sweep; their sub-objectives are
                        // handled by the nested loops below.
                        if (autoresOb.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresOb.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesOb = objetivo.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesOb.size(); jj++) {
                        if (fuentesOb.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesOb.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                    // Identificamos si tenemos objetivos de N2
                    if (objetivo.get(a).getSubObjetivos().size() != 0) {
                        ArrayList<Objetivo> subobjetivosN2 = objetivo.get(a).getSubObjetivos();
                        // Pasamos a recorrer todos los subobjetivos
                        for (int b = 0; b < subobjetivosN2.size(); b++) {
                            // jF2 is declared outside the for header that uses it, so declaring it
                            // here sets it to 0 for each sub-objective.
                            int jF2 = 0;
                            boolean encontradoA2 = false;
                            boolean encontradoF2 = false;
                            /*
                            Obtenemos la lista de autores de los subobjetivos
                            */
                            ArrayList<Participante> autoresOb2 = subobjetivosN2.get(b).getAutores();
                            // Recorremos la lista de participantes hasta seleccionar el participante
                            for (int jA2 = 0; !encontradoA2 && jA2 < autoresOb2.size(); jA2++) {
                                // Eliminamos el participante de la lista
                                if (autoresOb2.get(jA2).getIdentificacion().equals(participanteSelec)) {
                                    autoresOb2.remove(jA2);
                                    utilidades.removeArrayAutor(participanteSelec);
                                    encontradoA2 = true;
                                }
                            }
                            // Actualizamos la lista de participantes (Fuentes)
                            ArrayList<Participante> fuentesOb2 = subobjetivosN2.get(b).getFuentes();
                            // Starts from jF2, which is still 0 here because only this loop moves
                            // it.
                            for (; !encontradoF2 && jF2 < fuentesOb2.size(); jF2++) {
                                if (fuentesOb2.get(jF2).getIdentificacion().equals(participanteSelec)) {
                                    fuentesOb2.remove(jF2);
                                    utilidades.removeArrayFuente(participanteSelec);
                                    encontradoF2 = true;
                                }
                            }

                            // Identificamos si tenemos un Nivel N3
                            if (subobjetivosN2.get(b).getEsSubObjetivo()) {
                                ArrayList<Objetivo> subobjetivosN3 = subobjetivosN2.get(b).getSubObjetivos();
                                // Recorremos los subobjetivos de nivel N3
                                for (int c = 0; c < subobjetivosN3.size(); c++) {
                                    // Level-3 counters and flags are also fresh for every level-3
                                    // entry.
                                    int jF3 = 0;
                                    boolean encontradoA3 = false;
                                    boolean encontradoF3 = false;
                                    /*
                                    Obtenemos la lista de autores de los subobjetivos
                                    */
                                    ArrayList<Participante> autoresOb3 = subobjetivosN3.get(c).getAutores();
                                    for (int jA3 = 0; !encontradoA3 && jA3 < autoresOb3.size(); jA3++) {
                                        /*
                                         Eliminamos el participante de la lista
                                        */
                                        if (autoresOb3.get(jA3).getIdentificacion().equals(participanteSelec)) {
                                            autoresOb3.remove(jA3);
                                            utilidades.removeArrayAutor(participanteSelec);
                                            encontradoA3 = true;
                                        }
                                    }
                                    // Actualizamos la lista de participantes (Fuentes)
                                    ArrayList<Participante> fuentesOb3 = subobjetivosN3.get(c).getFuentes();
                                    // Continues from jF3, which is 0 at this point for each
                                    // level-3 entry.
                                    for (; !encontradoF3 && jF3 < fuentesOb3.size(); jF3++) {
                                        if (fuentesOb3.get(jF3).getIdentificacion().equals(participanteSelec)) {
                                            fuentesOb3.remove(jF3);
                                            utilidades.removeArrayFuente(participanteSelec);
                                            encontradoF3 = true;
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
                // Resets after the objective sweep; the level-2 and level-3 variables above were
                // local to their loops.
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;

                // Cargamos todos los actores
                ArrayList<Actor> actor = this.getActores();
                // Pasamos a recorrer todas los actores
                for (int a = 0; a < actor.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los actores
                    */
                    ArrayList<Participante> autoresAc = actor.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresAc.size(); j++) {
                        // Actors carry authors and sources like the other elements.
                        if (autoresAc.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresAc.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesAc = actor.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesAc.size(); jj++) {
                        if (fuentesAc.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesAc.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;

                // Realizamos el mismo procedimiento para actualizar los participantes de los requisitos de información
                ArrayList<RequisitoInformacion> reqInformacion = this.getRequisitosInformacion();
                // Recorremos todos los requisitos de información del documento
                for (int a = 0; a < reqInformacion.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los requisitos
                    */
                    ArrayList<Participante> autoresRi = reqInformacion.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresRi.size(); j++) {
                        // Information requirements: same author and source sweep.
                        if (autoresRi.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresRi.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesRi = reqInformacion.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesRi.size(); jj++) {
                        if (fuentesRi.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesRi.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                // Realizamos el mismo procedimiento para actualizar los participantes de los requisitos de restriccion
                ArrayList<RequisitoRestriccion> reqRestriccion = this.getRequisitosRestriccion();
                // Recorremos todos los requisitos de restriccion del documento
                for (int a = 0; a < reqRestriccion.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los requisitos
                    */
                    ArrayList<Participante> autoresRr = reqRestriccion.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresRr.size(); j++) {
                        // Restriction requirements: same sweep.
                        if (autoresRr.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresRr.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesRr = reqRestriccion.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesRr.size(); jj++) {
                        if (fuentesRr.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesRr.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                // Realizamos el mismo procedimiento para actualizar los participantes de los casos de Uso
                ArrayList<CasoUso> casoUso = this.getCasosUso();
                // Recorremos todos los casos de uso del documento
                for (int a = 0; a < casoUso.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los casos de uso
                    */
                    ArrayList<Participante> autoresCu = casoUso.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresCu.size(); j++) {
                        // Use cases are cleaned in memory only; the stored rows keep their authors
                        // and sources.
                        if (autoresCu.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresCu.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesCu = casoUso.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesCu.size(); jj++) {
                        if (fuentesCu.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesCu.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;

                // Realizamos el mismo procedimiento para actualizar los participantes de los requisitos funcionales
                ArrayList<RequisitoFuncional> reqFuncional = this.getRequisitosFuncionales();
                // Recorremos todos los requisitos funcionales del documento
                for (int a = 0; a < reqFuncional.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los requisitos
                    */
                    ArrayList<Participante> autoresRf = reqFuncional.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresRf.size(); j++) {
                        // Functional requirements: same sweep.
                        if (autoresRf.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresRf.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesRf = reqFuncional.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesRf.size(); jj++) {
                        if (fuentesRf.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesRf.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;

                // Realizamos el mismo procedimiento para actualizar los participantes de los requisitos no funcionales
                ArrayList<RequisitoNoFuncional> reqNoFuncional = this.getRequisitosNoFuncionales();
                // Recorremos todos los requisitos no funcionales del documento
                for (int a = 0; a < reqNoFuncional.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los requisitos
                    */
                    ArrayList<Participante> autoresRnf = reqNoFuncional.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresRnf.size(); j++) {
                        // Non-functional requirements: same sweep.
                        if (autoresRnf.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresRnf.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesRnf = reqNoFuncional.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesRnf.size(); jj++) {
                        if (fuentesRnf.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesRnf.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;

                // Realizamos el mismo procedimiento para actualizar los participantes de las matrices de rastreabilidad
                ArrayList<MatrizRastreabilidad> matrizRastreabilidad = this.getMatrizRastreabilidad();
                // Recorremos todas las matrices de rastreabilidad del documento
                for (int a = 0; a < matrizRastreabilidad.size(); a++) {
                    /*
                    Obtenemos la lista de autores de las matrices
                    */
                    ArrayList<Participante> autoresM = matrizRastreabilidad.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (j = 0, encontradoA = false; !encontradoA && j < autoresM.size(); j++) {
                        // Traceability matrices come from this class's own list, not from
                        // ElementosTrazas.
                        if (autoresM.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresM.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesM = matrizRastreabilidad.get(a).getFuentes();
                    for (jj = 0, encontradoF = false; !encontradoF && jj < fuentesM.size(); jj++) {
                        if (fuentesM.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesM.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }

                /*
                 Marcamos el flag para dejar de recorrer el listado de participantes
                */
                encontrado = true;
                // Removed last so that the loops above could still visit this entry. The flag set
                // just before ends the outer loop, so the shifted index i is not read again.
                this.getParticipante().remove(i);
            }
        }
        // Observers are notified even when no participant matched.
        this.setChanged();
        this.notifyObservers();
    }

    /*
     Funcion Modificacion Participante
    */
    public void modifyParticipante(Participante participante) {
        // Flag para controla si lo hemos identificado
        boolean encontrado = false;
        // Matches by identifier. The copied fields include the organization link and the three
        // role flags that toXML writes as esCliente, esDesarrollador and esUsuario.
        String ident = participante.getIdentificacion();
        // Obtenemos la lista de participantes del documento
        ArrayList<Participante> participantes = this.getParticipante();
        // Recorremos mientras no se haya encontrado
        for (int i = 0; !encontrado && i < participantes.size(); i++) {
            // Recuperamos el participante
            if (participantes.get(i).getIdentificacion().equals(ident)) {
                /*
                Actualizamos todos los datos del participante
                */
                participantes.get(i).setIdentificacion(participante.getIdentificacion());
                participantes.get(i).setNombre(participante.getNombre());
                participantes.get(i).setVersion(participante.getVersion());
                participantes.get(i).setFecha(participante.getFecha());
                participantes.get(i).setAutores(participante.getAutores());
                participantes.get(i).setFuentes(participante.getFuentes());
                participantes.get(i).setRol(participante.getRol());
                // The participant takes the given Organizacion object; removeOrganizacion later
                // compares its identifier to detach it.
                participantes.get(i).setOrganizacion(participante.getOrganizacion());
                participantes.get(i).setEsCliente(participante.getEsCliente());
                participantes.get(i).setEsDesarrollador(participante.getEsDesarrollador());
                participantes.get(i).setEsUsuario(participante.getEsUsuario());
                participantes.get(i).setComentario(participante.getComentario());
                /*
                 Indicamos que se ha encontrado y podemos dejar de recorrer el listado
                */
                encontrado = true;
            }
        }
        // Notifies even when no participant had the identifier.
        this.setChanged();
        this.notifyObservers();
    }



	
	// Métodos para el elemento objetivo
	public ArrayList<Objetivo> getObjetivos() {
		
		// Objectives of every level sit in this one list; removeObjetivo deletes sub-objectives
		// both from it and from their parents' sub-objective lists.
		return getElementosTrazas().getObjetivo();
		
	}
	
	public void addObjetivo(Objetivo objetivo) {
		
		// Appends only to the flat list. Linking the objective under a parent, if it is a
		// sub-objective, is done by the caller.
		getElementosTrazas().getObjetivo().add(objetivo);
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Removes an objective and its descendants. nodoSeleccionado is the tree node showing the
	 * objective; the identifier in its parent node's label names the parent objective, which is
	 * needed to detach a level-2 or level-3 objective from its parent's list. The level stored in
	 * the objective, 1, 2 or 3, picks the branch.
	 */
	public void removeObjetivo(MutableTreeNode nodoSeleccionado, String identificador) {
		
		// Flat list holding every level; the loop searches it for the identifier.
		ArrayList<Objetivo> objetivosPpal = getObjetivos();
		boolean encontrado = false;
		// encontrado2 stays false throughout, so each parent search checks every objective in the
		// list.
		boolean encontrado2 = false;
		int i;
		int x;
		int j;
		
		// Obtenemos el nodo padre
		MutableTreeNode nodoPadre = (MutableTreeNode) nodoSeleccionado.getParent();
		
		// Tenemos que hacer esta bucle porque puede ser un subobjetivo el que se elimine o un objetivo principal, y si se elimina
		// un objetivo principal, entonces, hay que eliminar todos sus subobjetivos tambien
		for(i = 0; !encontrado && i < objetivosPpal.size(); i++) {
			if(objetivosPpal.get(i).getIdentificacion().equals(identificador)) {
				Objetivo objetivo = objetivosPpal.get(i);
				// The stored level decides how many generations have to be removed together with
				// the objective.
				int nivel = objetivo.getNivel();
				// A level-3 objective has no children, so it is only detached from its parent and
				// then removed from the flat list further down.
				if(nivel == 3) {
					// Estamos en el nivel 3, por lo que el padre es nivel 2
					String identNodoPadre = utilidades.getIdentificadorNodo(nodoPadre);
					// Finds the parent by the identifier read from the tree and removes the
					// objective from that parent's sub-objective list by object identity.
					for(j = 0; !encontrado2 && j < objetivosPpal.size(); j++){
						if(objetivosPpal.get(j).getIdentificacion().equals(identNodoPadre)) {
							// List.remove(Object) removes the first element equal to the
							// objective; nothing happens if the parent does not hold it.
							getObjetivos().get(j).getSubObjetivos().remove(objetivo);
						}
					}
				} else if(nivel == 2) {
					// Estamos en el nivel 2, por lo que el padre es nivel 1
					for(x = objetivo.getSubObjetivos().size() - 1; x >= 0; x--) {
						getObjetivos().remove(objetivo.getSubObjetivos().get(x));
						getObjetivos().get(i).getSubObjetivos().remove(x);
					}
					// After its children are gone, the level-2 objective is detached from its
					// level-1 parent, found through the tree label.
					String identNodoPadre = utilidades.getIdentificadorNodo(nodoPadre);
					for(j = 0; !encontrado2 && j < objetivosPpal.size(); j++){
						if(objetivosPpal.get(j).getIdentificacion().equals(identNodoPadre)) {
							getObjetivos().get(j).getSubObjetivos().remove(objetivo);
						}
					}
				} else if(nivel == 1) {
					
					// Level 1: takes the first level-2 child each time, empties that child's
					// level-3 list first, then removes the child. Each removal shortens the list,
					// so index 0 always holds the next entry.
					while(!objetivo.getSubObjetivos().isEmpty()) {
					
						Objetivo objetivoAux = objetivo.getSubObjetivos().get(0);
					
						// Level-3 children are removed from the flat list and from the level-2
						// child, so that neither keeps a reference.
						while(!objetivoAux.getSubObjetivos().isEmpty()) {
							Objetivo objetivoN3 = objetivoAux.getSubObjetivos().get(0);
							getObjetivos().remove(objetivoN3);
							getObjetivos().get(i).getSubObjetivos().get(0).getSubObjetivos().remove(objetivoN3);
						}
						
						// The level-2 child is removed from the flat list and then from this
						// objective's own sub-objective list.
						getObjetivos().remove(objetivo.getSubObjetivos().get(0));
						getObjetivos().get(i).getSubObjetivos().remove(0);
					}
				
				}
				// Finally removes the objective at index i from the flat list and ends the search.
				getObjetivos().remove(i);
				encontrado = true;
				
			}
		} 
		
		setChanged();
		notifyObservers();	
		
		
	}
	
	/**
	 * Updates only the objective's own fields. The sub-objective list and the level are left as
	 * they are.
	 */
	public void modifyObjetivo(Objetivo objetivo) {
		
		boolean encontrado = false;
		String ident = objetivo.getIdentificacion();
		ArrayList<Objetivo> objetivos = getObjetivos();
		
		for(int i = 0; !encontrado && i < objetivos.size(); i++) {
			if(objetivos.get(i).getIdentificacion().equals(ident)) {
				// Written back with an equal value, since the match used this identifier.
				objetivos.get(i).setIdentificacion(objetivo.getIdentificacion());
				objetivos.get(i).setNombre(objetivo.getNombre());
				objetivos.get(i).setVersion(objetivo.getVersion());
				objetivos.get(i).setFecha(objetivo.getFecha());
				objetivos.get(i).setAutores(objetivo.getAutores());
				objetivos.get(i).setFuentes(objetivo.getFuentes());
				objetivos.get(i).setTexto(objetivo.getTexto());
				objetivos.get(i).setImportancia(objetivo.getImportancia());
				objetivos.get(i).setUrgencia(objetivo.getUrgencia());
				objetivos.get(i).setEstadoDesarrollo(objetivo.getEstadoDesarrollo());
				objetivos.get(i).setEstabilidad(objetivo.getEstabilidad());
				objetivos.get(i).setDestino(objetivo.getDestino());
				objetivos.get(i).setOrigen(objetivo.getOrigen());
				objetivos.get(i).setComentario(objetivo.getComentario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	// Métodos para el elemento actor
	public ArrayList<Actor> getActores() {
		
		// Actors live in ElementosTrazas; steps and exceptions in the database refer to them by a
		// "name [identifier]" label.
		return getElementosTrazas().getActor();
		
	}
	
	public void addActor(Actor actor) {
		
		// Appends without a duplicate check.
		getElementosTrazas().getActor().add(actor);
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Before the actor is removed, stored steps and exceptions that name it as the acting party
	 * are turned into system actions. They refer to actors by a label built from the name and the
	 * identifier in brackets, which is rebuilt here; an actor named Clerk with identifier X gives
	 * "Clerk [X]".
	 */
	public void removeActor(String identificador) {
		
		boolean encontrado = false;
		ArrayList<Actor> actor = getElementosTrazas().getActor();
		
		for(int i = 0; !encontrado && i < actor.size(); i++) {
			if(actor.get(i).getIdentificacion().equals(identificador)) {
				// The label is built from the stored name at the time of removal, so it matches
				// only steps that recorded that same name.
				eliminarActorPasos(actor.get(i).getNombre() + " [" + actor.get(i).getIdentificacion() + "]");
				eliminarActorExcepciones(actor.get(i).getNombre() + " [" + actor.get(i).getIdentificacion() + "]");
				// The actor leaves the in-memory list only after both database rewrites have run,
				// whether they committed or rolled back.
				getElementosTrazas().getActor().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Copies the editable fields onto the first stored actor with the same identifier.
	 */
	public void modifyActor(Actor actor) {
		
		boolean encontrado = false;
		String ident = actor.getIdentificacion();
		ArrayList<Actor> actores = getActores();
		
		for(int i = 0; !encontrado && i < actores.size(); i++) {
			if(actores.get(i).getIdentificacion().equals(ident)) {
				// Equal value written back, since the match used this identifier.
				actores.get(i).setIdentificacion(actor.getIdentificacion());
				actores.get(i).setNombre(actor.getNombre());
				actores.get(i).setVersion(actor.getVersion());
				actores.get(i).setFecha(actor.getFecha());
				actores.get(i).setAutores(actor.getAutores());
				actores.get(i).setFuentes(actor.getFuentes());
				actores.get(i).setTexto(actor.getTexto());
				actores.get(i).setDestino(actor.getDestino());
				actores.get(i).setOrigen(actor.getOrigen());
				actores.get(i).setComentario(actor.getComentario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	
	/*----------------- MÉTODOS PARA RELLENAR EL DOCUMENTO Y RECUPERAR LISTADOS --------------------*/
	
	public void addOrganizacion(Organizacion organizacion) {
		
		// Appends to the organization list with no duplicate check.
		getOrganizacion().add(organizacion);
		
		setChanged();
		notifyObservers();
		
	}

	
	/**
	 * Removes an organization in two passes: participants that point at it are detached first,
	 * then the first organization with the identifier is removed.
	 */
	public void removeOrganizacion(String identificador) {
		
		ArrayList<Organizacion> organizacion = getOrganizacion();
		ArrayList<Participante> participantes = getParticipante();
		boolean encontrado = false;
		int i;
		
		// Participants that point to the removed organization are detached first, every one of
		// them.
		for(i = 0; !encontrado && i < participantes.size(); i++) {
			// Participants whose organization has a null identifier fail the first test and are
			// left alone; the null test comes first, so equals is never called on null.
			if(participantes.get(i).getOrganizacion().getIdentificacion() != null && participantes.get(i).getOrganizacion().getIdentificacion().equals(identificador)) {
				// Detaching means giving the participant a new empty Organizacion rather than
				// null, so later getOrganizacion calls still return an object.
				getParticipante().get(i).setOrganizacion(new Organizacion());
			}
		}
		
		// Resets the flag for the second search; the first loop never sets it.
		encontrado = false;
		
		// Only the first organization with the identifier is removed.
		for(i = 0; !encontrado && i < organizacion.size(); i++) {
			if(organizacion.get(i).getIdentificacion().equals(identificador)) {
				getOrganizacion().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/**
	 * Updates the stored organization in place, so any participant holding that same object sees
	 * the new values.
	 */
	public void modifyOrganizacion(Organizacion organizacion) {
		
		boolean encontrado = false;
		String ident = organizacion.getIdentificacion();
		ArrayList<Organizacion> organizaciones = getOrganizacion();
		
		for(int i = 0; !encontrado && i < organizaciones.size(); i++) {
			if(organizaciones.get(i).getIdentificacion().equals(ident)) {
				// Written back with an equal value, since the match used this identifier.
				organizaciones.get(i).setIdentificacion(organizacion.getIdentificacion());
				organizaciones.get(i).setNombre(organizacion.getNombre());
				organizaciones.get(i).setVersion(organizacion.getVersion());
				organizaciones.get(i).setFecha(organizacion.getFecha());
				organizaciones.get(i).setAutores(organizacion.getAutores());
				organizaciones.get(i).setFuentes(organizacion.getFuentes());
				organizaciones.get(i).setDireccion(organizacion.getDireccion());
				organizaciones.get(i).setTelefono(organizacion.getTelefono());
				organizaciones.get(i).setFax(organizacion.getFax());
				organizaciones.get(i).setComentario(organizacion.getComentario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	public void addSeccion(Seccion seccion) {
		
		// Appends to this class's own section list with no duplicate check.
		getSeccion().add(seccion);
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/**
	 * Removes only the first section with the identifier and notifies even when none matched.
	 */
	public void removeSeccion(String identificador) {
		
		boolean encontrado = false;
		ArrayList<Seccion> seccion = getSeccion();
		
		for(int i = 0; !encontrado && i < seccion.size(); i++) {
			if(seccion.get(i).getIdentificacion().equals(identificador)) {
				getSeccion().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/**
	 * Copies the editable fields, including numbering and ordering, onto the first section with
	 * the same identifier.
	 */
	public void modifySeccion (Seccion seccion) {
		
		boolean encontrado = false;
		String ident = seccion.getIdentificacion();
		ArrayList<Seccion> secciones = getSeccion();
		
		for(int i = 0; !encontrado && i < secciones.size(); i++) {
			if(secciones.get(i).getIdentificacion().equals(ident)) {
				secciones.get(i).setIdentificacion(seccion.getIdentificacion());
				secciones.get(i).setNombre(seccion.getNombre());
				// Sections and appendices carry numeracion and ordenar beyond the common fields;
				// toXML exports numeracion and the name only.
				secciones.get(i).setNumeracion(seccion.getNumeracion());
				secciones.get(i).setVersion(seccion.getVersion());
				secciones.get(i).setFecha(seccion.getFecha());
				secciones.get(i).setAutores(seccion.getAutores());
				secciones.get(i).setFuentes(seccion.getFuentes());
				secciones.get(i).setOrdenar(seccion.getOrdenar());
				secciones.get(i).setComentario(seccion.getComentario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	public void addApendice(Apendice apendice) {
		
		// Appends to the appendix list with no duplicate check.
		getApendice().add(apendice);
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/**
	 * Removes the first appendix with the identifier; an unknown one still triggers a
	 * notification.
	 */
	public void removeApendice(String identificador) {
		
		boolean encontrado = false;
		ArrayList<Apendice> apendice = getApendice();
		
		for(int i = 0; !encontrado && i < apendice.size(); i++) {
			if(apendice.get(i).getIdentificacion().equals(identificador)) {
				getApendice().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Same field set as sections: numbering, ordering and the common fields.
	 */
	public void modifyApendice(Apendice apendice) {
		
		boolean encontrado = false;
		String ident = apendice.getIdentificacion();
		ArrayList<Apendice> apendices = getApendice();
		
		for(int i = 0; !encontrado && i < apendices.size(); i++) {
			if(apendices.get(i).getIdentificacion().equals(ident)) {
				apendices.get(i).setIdentificacion(apendice.getIdentificacion());
				apendices.get(i).setNombre(apendice.getNombre());
				// Numbering is the only appendix field besides the name that toXML writes.
				apendices.get(i).setNumeracion(apendice.getNumeracion());
				apendices.get(i).setVersion(apendice.getVersion());
				apendices.get(i).setFecha(apendice.getFecha());
				apendices.get(i).setAutores(apendice.getAutores());
				apendices.get(i).setFuentes(apendice.getFuentes());
				apendices.get(i).setOrdenar(apendice.getOrdenar());
				apendices.get(i).setComentario(apendice.getComentario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/*--------------------- MÉTODOS DE LA CLASE elementosTrazas ----------------------*/
	
	//Parrafo
	public ArrayList<Parrafo> getParrafos() {
		
		// Paragraphs, including glossary entries, are kept in ElementosTrazas.
		return getElementosTrazas().getParrafo();
		
	}
	
	public void addParrafo(Parrafo parrafo) {
		
		// Appends without a duplicate check.
		getElementosTrazas().getParrafo().add(parrafo);
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Removes the first paragraph with the identifier; notifies even when none matched.
	 */
	public void removeParrafo(String identificador) {
		
		boolean encontrado = false;
		ArrayList<Parrafo> parrafo = getElementosTrazas().getParrafo();
		
		for(int i = 0; !encontrado && i < parrafo.size(); i++) {
			if(parrafo.get(i).getIdentificacion().equals(identificador)) {
				getElementosTrazas().getParrafo().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Copies the editable fields, including the glossary flag, onto the first paragraph with the
	 * same identifier.
	 */
	public void modifyParrafo(Parrafo parrafo) {
		
		boolean encontrado = false;
		String ident = parrafo.getIdentificacion();
		ArrayList<Parrafo> parrafos = getParrafos();
		
		for(int i = 0; !encontrado && i < parrafos.size(); i++) {
			if(parrafos.get(i).getIdentificacion().equals(ident)) {
				parrafos.get(i).setIdentificacion(parrafo.getIdentificacion());
				parrafos.get(i).setNombre(parrafo.getNombre());
				parrafos.get(i).setVersion(parrafo.getVersion());
				parrafos.get(i).setFecha(parrafo.getFecha());
				parrafos.get(i).setAutores(parrafo.getAutores());
				parrafos.get(i).setFuentes(parrafo.getFuentes());
				parrafos.get(i).setTexto(parrafo.getTexto());
				parrafos.get(i).setDestino(parrafo.getDestino());
				parrafos.get(i).setOrigen(parrafo.getOrigen());
				parrafos.get(i).setComentario(parrafo.getComentario());
				// The glossary flag decides whether toXML labels the paragraph ElementoGlosario or
				// Parrafo.
				parrafos.get(i).setesElementoGlosario(parrafo.getesElementoGlosario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	//Imagen
	public ArrayList<Imagen> getImagenes() {
		
		// Images are kept in ElementosTrazas; removeParticipante and toXML read them through this
		// getter.
		return getElementosTrazas().getImagen();
		
	}
	
	public void addImagen(Imagen imagen) {
		
		// Appends without a duplicate check.
		getElementosTrazas().getImagen().add(imagen);
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Removes the first image with the identifier; notifies even when none matched.
	 */
	public void removeImagen(String identificador) {
		
		boolean encontrado = false;
		ArrayList<Imagen> imagen = getElementosTrazas().getImagen();
		
		for(int i = 0; !encontrado && i < imagen.size(); i++) {
			if(imagen.get(i).getIdentificacion().equals(identificador)) {
				getElementosTrazas().getImagen().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Copies the editable fields, including the image path, onto the first image with the same
	 * identifier.
	 */
	public void modifyImagen(Imagen imagen) {
		
		boolean encontrado = false;
		String ident = imagen.getIdentificacion();
		ArrayList<Imagen> imagenes = getImagenes();
		
		for(int i = 0; !encontrado && i < imagenes.size(); i++) {
			if(imagenes.get(i).getIdentificacion().equals(ident)) {
				imagenes.get(i).setIdentificacion(imagen.getIdentificacion());
				imagenes.get(i).setNombre(imagen.getNombre());
				imagenes.get(i).setVersion(imagen.getVersion());
				imagenes.get(i).setFecha(imagen.getFecha());
				imagenes.get(i).setAutores(imagen.getAutores());
				imagenes.get(i).setFuentes(imagen.getFuentes());
				// The stored path is written verbatim by toXML under rutaImagen.
				imagenes.get(i).setRutaImagen(imagen.getRutaImagen());
				imagenes.get(i).setDestino(imagen.getDestino());
				imagenes.get(i).setOrigen(imagen.getOrigen());
				imagenes.get(i).setComentario(imagen.getComentario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	/*-------------------- MÉTODOS DE LA CLASE trazabilidad a FINAL DEL DOCUMENTO ----------------------*/
	
	public void addMatrizRastreabilidad(MatrizRastreabilidad matrizRastreabilidad) {
		
		// Appends to this class's own matrix list with no duplicate check.
		getMatrizRastreabilidad().add(matrizRastreabilidad);
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Removes the first matrix with the identifier; notifies even when none matched.
	 */
	public void removeMatrizRastreabilidad(String identificador) {
		
		boolean encontrado = false;
		ArrayList<MatrizRastreabilidad> matrizRastreabilidad = getMatrizRastreabilidad();
		for(int i = 0; !encontrado && i < matrizRastreabilidad.size(); i++) {
			if(matrizRastreabilidad.get(i).getIdentificacion().equals(identificador)) {
				getMatrizRastreabilidad().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * Copies the header fields and the row and column contents onto the first matrix with the same
	 * identifier.
	 */
	public void modifyMatrizRastreabilidad(MatrizRastreabilidad matriz) {
		
		boolean encontrado = false;
		String ident = matriz.getIdentificacion();
		ArrayList<MatrizRastreabilidad> matrices = getMatrizRastreabilidad();
		for(int i = 0; !encontrado && i < matrices.size(); i++) {
			if(matrices.get(i).getIdentificacion().equals(ident)) {
				matrices.get(i).setIdentificacion(matriz.getIdentificacion());
				matrices.get(i).setNombre(matriz.getNombre());
				matrices.get(i).setVersion(matriz.getVersion());
				matrices.get(i).setFecha(matriz.getFecha());
				matrices.get(i).setAutores(matriz.getAutores());
				matrices.get(i).setFuentes(matriz.getFuentes());
				// Row and column contents are replaced as a whole rather than merged.
				matrices.get(i).setMatrizFila(matriz.getMatrizFila());
				matrices.get(i).setMatrizColumna(matriz.getMatrizColumna());
				matrices.get(i).setComentario(matriz.getComentario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/*------------------------MÉTODOS EN LA CLASE DATOS ESPECÍFICOS ---------------------------*/
	
	public void addDatoEspecifico(String identReqInformacion, DatoEspecifico datoEspecifico) {
		
		// Specific data belong to one information requirement, named by identReqInformacion.
		ArrayList<RequisitoInformacion> reqInformacion = getElementosTrazas().getRequisitoInformacion();
		
		// This loop has no stop flag, so the datum is added to every requirement with that
		// identifier. An unknown identifier adds nothing, but observers are still notified.
		for(int i = 0; i < reqInformacion.size(); i++) {
			if(reqInformacion.get(i).getIdentificacion().equals(identReqInformacion)) {
				reqInformacion.get(i).getDatoEspecifico().add(datoEspecifico);
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/**
	 * Removes one specific datum from one information requirement, searching the requirement first
	 * and then its data.
	 */
	public void removeDatoEspecifico(String identReqInformacion, String identDatoEspecifico) {
		
		boolean encontReqInformacion = false;
		boolean encontDatoEspecifico = false;
		
		ArrayList<RequisitoInformacion> reqInformacion = getElementosTrazas().getRequisitoInformacion();
		// The outer search stops at the first requirement with the identifier, whether or not the
		// datum was found in it.
		for(int i = 0; !encontReqInformacion && i < reqInformacion.size(); i++) {
			if(reqInformacion.get(i).getIdentificacion().equals(identReqInformacion)) {
				ArrayList<DatoEspecifico> datoEspecifico = reqInformacion.get(i).getDatoEspecifico();
				for(int j = 0; !encontDatoEspecifico && j < datoEspecifico.size(); j++) {
					if(datoEspecifico.get(j).getIdentificacion().equals(identDatoEspecifico)) {
						getElementosTrazas().getRequisitoInformacion().get(i).getDatoEspecifico().remove(j);
						encontDatoEspecifico = true;
					}
				}
				// Set after the inner search, so only the first matching requirement is ever
				// searched for the datum.
				encontReqInformacion = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/**
	 * Finds the requirement with a while loop, then updates the datum with the same identifier
	 * inside it. Only the description and the comment are copied, besides an equal identifier.
	 */
	public void modifyDatoEspecifico(String identReqInformacion, DatoEspecifico datoEspecifico) {
		
		boolean encontrado = false;
		int i = 0;
		// If no requirement matches, the search below runs on this new, unattached object, so no
		// stored datum changes.
		RequisitoInformacion miReqInf = new RequisitoInformacion();
		ArrayList<RequisitoInformacion> reqInf = getRequisitosInformacion();
		while(!encontrado && i < reqInf.size()) {
			if(identReqInformacion.equals(reqInf.get(i).getIdentificacion())) {
				encontrado = true;
				miReqInf = reqInf.get(i);
			}
			// i advances after the test, so on a match it ends one past the matching index;
			// afterwards it is only reused as the next loop's counter.
			i++;
		}
		
		
		String ident = datoEspecifico.getIdentificacion();
		// The datum list of the found requirement, or of the unattached object when none was
		// found.
		ArrayList<DatoEspecifico> datosEspecificos = miReqInf.getDatoEspecifico();
		encontrado = false;
		for(i = 0; !encontrado && i < datosEspecificos.size(); i++) {
			if(datosEspecificos.get(i).getIdentificacion().equals(ident)) {
				datosEspecificos.get(i).setIdentificacion(datoEspecifico.getIdentificacion());
				datosEspecificos.get(i).setDescripcion(datoEspecifico.getDescripcion());
				datosEspecificos.get(i).setComentario(datoEspecifico.getComentario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	/*---------------------- MÉTODOS AUXILIARES  ------------------------*/
	
	
	public void eliminarTodo(ArrayList<String> listadoObjetos, MutableTreeNode nodoSeleccionado) {
		
		// Deletes a batch of selected elements by dispatching each identifier on the prefix
		// Utilidades extracts from it: SEC, APE, PRG, GRF, ORG, STK, MET, OBJ, ACT, IRQ, CRQ, UC,
		// FRQ, NFR and TRM go to the matching remove method, while DTE and any other prefix are
		// skipped. Each remove method notifies observers itself, so observers run at least once
		// per handled identifier.
		String identificador;
		
		// Identifiers are handled in list order; a removal that cascades, such as a level-1
		// objective taking its sub-objectives with it, can leave later identifiers with nothing to
		// match.
		for(int i = 0; i < listadoObjetos.size(); i++) {
			identificador = listadoObjetos.get(i);
			// Prefixes are compared with equals, so an identifier whose prefix has different
			// letter case matches no branch.
			String preIdentificador = utilidades.getPreIdentificador(identificador);
			
			if(preIdentificador.equals("SEC")) {
				removeSeccion(identificador);
			} else if(preIdentificador.equals("APE")) {
				removeApendice(identificador);
			} else if(preIdentificador.equals("PRG")) {
				removeParrafo(identificador);
			} else if(preIdentificador.equals("GRF")) {
				removeImagen(identificador);
			} else if(preIdentificador.equals("ORG")) {
				removeOrganizacion(identificador);
			} else if(preIdentificador.equals("STK")) {
				removeParticipante(identificador);
			} else if(preIdentificador.equals("MET")) {
				removeReunion(identificador);
			} else if(preIdentificador.equals("OBJ")) {
				// removeObjetivo is called at most once per OBJ identifier, and only when at least
				// one objective in the list is not a sub-objective. The same nodoSeleccionado is
				// passed for every identifier in the batch, so its parent node decides the parent
				// objective in every call.
				ArrayList<Objetivo> objetivosPpal = getObjetivos();
				boolean encontrado = false;
				for(int j = 0; !encontrado && j < objetivosPpal.size(); j++) {
					// Any top-level objective satisfies this test; it need not be the one named by
					// the identifier.
					if(!objetivosPpal.get(j).getEsSubObjetivo()) {
						removeObjetivo(nodoSeleccionado, identificador);
						encontrado = true;
					}
				}
			} else if(preIdentificador.equals("ACT")) {
				removeActor(identificador);
			} else if(preIdentificador.equals("IRQ")) {
				removeReqInformacion(identificador);
			} else if(preIdentificador.equals("CRQ")) {
				removeReqRestriccion(identificador);
			} else if(preIdentificador.equals("UC")) {
				// UC removal also deletes the use case's steps and exceptions in the database and
				// rewrites steps elsewhere that include it.
				removeCasoUso(identificador);
			} else if(preIdentificador.equals("FRQ")) {
				removeReqFuncional(identificador);
			} else if(preIdentificador.equals("NFR")) {
				removeReqNoFuncional(identificador);
			} else if(preIdentificador.equals("TRM")) {
				// Matrices are removed from this class's own list.
				removeMatrizRastreabilidad(identificador);
			} else if(preIdentificador.equals("DTE")) {
			}
		}
		
	}
	
	

    /**
     * Numbers the next use case from the database rather than from memory. It loads every stored
     * use case ordered by identifier, takes the last, parses the characters after the first three
     * as a number, adds one and left-pads the result to four digits. An identifier ending in 0010
     * after a three-character prefix yields 0011. No prefix is added to the result.
     */
    public String getNuevoIdentificadorCasoUso() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último caso de uso almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
        EntityManager em = emf.createEntityManager();

        // Rows come in identifier order, so the last one holds the highest number.
        Query q = em.createQuery("SELECT cu FROM CasoUso cu ORDER BY cu.identificacion");
        // Loads every stored use case just to count them; an empty table yields 0001.
        int size = q.getResultList().size();
        // The empty case is the only path that does not parse an earlier identifier.
        if (size == 0) { // no hay casos de usos en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay casos de uso en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // ORDER BY sorts identifier strings, which agrees with numeric order while the numeric
            // parts have the same width, as the four-digit padding keeps them.
            nuevoIdentificador = ((CasoUso) q.getResultList().get(size - 1)).getIdentificacion();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(3)).intValue() + 1;
            // Pads to four digits: 9 becomes 0009, 42 becomes 0042, 512 becomes 0512 and 1234
            // stays as it is.
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        // Only numbers from 1000 to 9999 reach this last test; at that width no
                        // padding is needed.
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }
        // No transaction was opened because the method only reads.
        em.close();
        emf.close();
        return nuevoIdentificador;
    }

    /**
     * Numbers the next step within one use case from the stored steps, ordered by identifier. The
     * last four characters of the highest identifier are parsed and incremented, and the result
     * always carries the UCP- prefix: with no stored steps it is UCP-0001, and after UCP-0007 it
     * is UCP-0008.
     */
    public String getNuevoIdentificadorPaso(String identCasoUso) {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último paso almacenado de ese caso de uso, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
        EntityManager em = emf.createEntityManager();

        // Step numbers restart in each use case, so the query is limited to the given use case.
        Query q = em.createQuery("SELECT p FROM Paso p WHERE p.mCasoUso.identificacion = :identCasoUso"
                + " ORDER BY p.identificacion");
        q.setParameter("identCasoUso", identCasoUso);
        int size = q.getResultList().size();
        if (size == 0) { // no hay pasos en la BBDD de ese caso de uso
            nuevoIdentificador = "0001";
        } else { // hay pasos en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last row in identifier order holds the highest number while all identifiers have
            // the same width.
            nuevoIdentificador = ((Paso) q.getResultList().get(size - 1)).getIdentificacion();
            // Needs at least four characters, because the parse reads the last four;
            // Integer.valueOf throws NumberFormatException if they are not digits.
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            // Left-pads the incremented number to four digits, e.g. 8 to 0008 and 15 to 0015.
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }
        // The prefix is added after padding, so results are the prefix plus four digits for
        // numbers below 10000.
        nuevoIdentificador = "UCP-"+nuevoIdentificador;
        em.close();
        emf.close();
        return nuevoIdentificador;
    }

    /**
     * Numbers the next exception within one step of one use case, using the same ordering and
     * padding as steps, with the prefix UCE-. Exceptions of different steps can share a number,
     * which is why lookups always include the step and use case identifiers.
     */
    public String getNuevoIdentificadorExcepcion(String identCasoUso, String identPaso) {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última excepción almacenada de ese paso de un caso de uso, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
        EntityManager em = emf.createEntityManager();

        // Limits the search to one step of one use case, following the exception's mPaso link and
        // the step's mCasoUso link.
        Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.mPaso.identificacion = :identPaso AND " +
                "e.mPaso.mCasoUso.identificacion = :identCasoUso ORDER BY e.identificacion");
        q.setParameter("identPaso", identPaso);
        q.setParameter("identCasoUso", identCasoUso);
        int size = q.getResultList().size();
        if (size == 0) { // no hay excepciones en la BBDD de ese paso de ese caso de uso
            nuevoIdentificador = "0001";
        } else { // hay excepciones en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last four characters of the highest exception identifier give the number to
            // increment; UCE-0003 leads to UCE-0004.
            nuevoIdentificador = ((Excepcion) q.getResultList().get(size - 1)).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }
        // The prefix is added to every result, including UCE-0001 for a step without exceptions.
        nuevoIdentificador = "UCE-"+nuevoIdentificador;
        em.close();
        emf.close();
        return nuevoIdentificador;
    }

    /**
     * Numbers the next functional requirement from the in-memory list instead of the database. It
     * takes the last entry in list order, not the highest number, parses its last four characters,
     * adds one and pads to four digits; the result has no prefix.
     */
    public String getNuevoIdentificadorReqFuncional() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último requisito funcional almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getRequisitoFuncional().size();
        // An empty list yields 0001.
        if (size == 0) { // no hay requisitos funcionales en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay requisitos funcionales en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last-appended requirement decides the number. An identifier ending in 0041
            // yields 0042 whatever the other entries hold.
            nuevoIdentificador = getElementosTrazas().getRequisitoFuncional().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            // Same four-digit padding as the other generators: 3 to 0003, 27 to 0027, 300 to 0300.
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for non-functional requirements: the last entry's final four digits
     * plus one, padded, with no prefix.
     */
    public String getNuevoIdentificadorReqNoFuncional() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último requisito no funcional almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getRequisitoNoFuncional().size();
        if (size == 0) { // no hay requisitos no funcionales en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay requisitos no funcionales en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last four characters must be digits, or Integer.valueOf throws
            // NumberFormatException.
            nuevoIdentificador = getElementosTrazas().getRequisitoNoFuncional().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            // Pads the incremented value to four digits.
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for information requirements, based on the last entry of their list.
     */
    public String getNuevoIdentificadorReqInformacion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último requisito de informacion almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getRequisitoInformacion().size();
        if (size == 0) { // no hay requisitos de informacion en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay requisitos de informacion en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last four characters of this identifier are parsed; an identifier ending in 0099
            // yields 0100.
            nuevoIdentificador = getElementosTrazas().getRequisitoInformacion().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = java.lang.Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            // Pads the incremented value to four digits.
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for restriction requirements.
     */
    public String getNuevoIdentificadorReqRestriccion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último requisito de restricción almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getRequisitoRestriccion().size();
        if (size == 0) { // no hay requisitos de restricción en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay requisitos de restricción en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last-appended restriction requirement supplies the number, read from its final
            // four characters.
            nuevoIdentificador = getElementosTrazas().getRequisitoRestriccion().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for meetings, read from the meeting list in ElementosTrazas.
     */
    public String getNuevoIdentificadorReunion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD la última reunion almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getReunion().size();
        if (size == 0) { // no hay reuniones en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay reunion en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last meeting in list order supplies the number; an identifier ending in 0009
            // yields 0010.
            nuevoIdentificador = getElementosTrazas().getReunion().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = java.lang.Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for objectives. Sub-objectives share this flat list, so every level
     * draws from one sequence.
     */
    public String getNuevoIdentificadorObjetivo() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último objetivo almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getObjetivo().size();
        if (size == 0) { // no hay objetivos en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay objetivos en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last objective appended, of whatever level, supplies the number.
            nuevoIdentificador = getElementosTrazas().getObjetivo().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for participants, read from this class's own participant list.
     */
    public String getNuevoIdentificadorParticipante() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último participante almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getParticipante().size();
        if (size == 0) { // no hay participantes en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay participantes en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // An identifier ending in 0999 yields 1000, which needs no padding.
            nuevoIdentificador = getParticipante().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for actors.
     */
    public String getNuevoIdentificadorActor() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último actor almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getActor().size();
        if (size == 0) { // no hay actores en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay actores en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last actor in list order supplies the number to increment.
            nuevoIdentificador = getElementosTrazas().getActor().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }
    /**
     * Same in-memory scheme for organizations, read from this class's own list.
     */
    public String getNuevoIdentificadorOrganizacion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última organización almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getOrganizacion().size();
        if (size == 0) { // no hay organizaciones en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay organizaciones en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last organization in list order supplies the number to increment.
            nuevoIdentificador = getOrganizacion().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for sections.
     */
    public String getNuevoIdentificadorSeccion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última Seccion almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getSeccion().size();
        if (size == 0) { // no hay Secciones en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay Secciones en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last section in list order supplies the number to increment.
            nuevoIdentificador = getSeccion().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for appendices.
     */
    public String getNuevoIdentificadorApendice() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última Apendice almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getApendice().size();
        if (size == 0) { // no hay Apendices en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay Apendices en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last appendix in list order supplies the number to increment.
            nuevoIdentificador = getApendice().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for paragraphs; glossary entries share this sequence because they live
     * in the same list.
     */
    public String getNuevoIdentificadorParrafo() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último Parrafo almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getParrafo().size();
        if (size == 0) { // no hay Parrafos en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay Parrafos en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last paragraph in list order supplies the number to increment.
            nuevoIdentificador = getElementosTrazas().getParrafo().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for images.
     */
    public String getNuevoIdentificadorFicheroGrafico() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última Imagen almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getImagen().size();
        if (size == 0) { // no hay imágenes en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay imágenes en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last image in list order supplies the number to increment.
            nuevoIdentificador = getElementosTrazas().getImagen().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Same in-memory scheme for traceability matrices, read from this class's own list.
     */
    public String getNuevoIdentificadorMatrizRastreabilidad() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última Matriz de Trazabilidad almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getMatrizRastreabilidad().size();
        if (size == 0) { // no hay matrices de trazabilidad en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay matrices de trazabilidad en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The last matrix in list order supplies the number to increment.
            nuevoIdentificador = getMatrizRastreabilidad().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }

    /**
     * Numbers the next specific datum of one information requirement from the last entry of that
     * requirement's data list, with the same four-digit padding and no prefix.
     */
    public String getNuevoIdentificadorDatoEspecifico(String identReqInformacion) {
        ArrayList<RequisitoInformacion> reqInformacion = getElementosTrazas().getRequisitoInformacion();
        String nuevoIdentificador = "";
        // Stays 0 when no requirement matches or the matching one has no data; both cases give
        // 0001.
        int size = 0;
        // Buscar en la BBDD el último DatoEspecífico almacenado del requisito de información seleccionado
        // y crear como identificador el siguiente número, con 4 caracteres, en caso de que tenga menos de
        // 4 caracteres se añaden 0's delante
        for (int i = 0; i < reqInformacion.size(); i++) {
            // The loop has no stop flag, so if several requirements share the identifier, the size
            // and the last identifier come from the last of them.
            if (reqInformacion.get(i).getIdentificacion().equals(identReqInformacion)) {
                ArrayList<DatoEspecifico> datoEspecifico = reqInformacion.get(i).getDatoEspecifico();
                size = datoEspecifico.size();
                // Only a non-empty list supplies an identifier to parse.
                if(size != 0){
                    nuevoIdentificador = datoEspecifico.get(size-1).getIdentificacion();
                }
            }
        }

        // The test uses the size from the last matching requirement, which is the same one the
        // identifier came from.
        if (size == 0) { // no hay DatosEspecíficos en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay DatosEspecíficos en la BBDD, por lo que tomamos el último y obtenemos el identificador
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            if(identificadorInt < 10){
                nuevoIdentificador = "000" + java.lang.Integer.toString(identificadorInt);
            }
            else{
                if(identificadorInt < 100){
                    nuevoIdentificador = "00" + java.lang.Integer.toString(identificadorInt);
                }
                else{
                    if(identificadorInt < 1000){
                        nuevoIdentificador = "0" + java.lang.Integer.toString(identificadorInt);
                    }
                    else {
                        if (identificadorInt < 10000) {
                            nuevoIdentificador = java.lang.Integer.toString(identificadorInt);
                        }
                    }
                }
            }
        }

        return nuevoIdentificador;
    }


    

    
    
    /**
     * Método que añade a la raíz del documento XML el elemento correspondiente al tipo del nodo
     * y transforma el documento al resultado indicado
     * @param nodo, es el nodo a transformar
     * @param result
     * @param document
     * @param raiz
     */
    public void toXML(DefaultMutableTreeNode nodo, Result result, Document document, Element raiz)
    {
        //bloque para Sección
        if (nodo.getUserObject().toString().contains("SEC-"))
        {
            // The node label is tested with contains for each prefix in turn, not in an either-or
            // chain, so a label containing several prefixes produces one Objeto per match. Each
            // block finds the model object by the identifier in the label and appends one Objeto
            // element to raiz.
            ArrayList<Seccion> seccion = this.getSeccion();
            // Utilidades reads the identifier out of the node label; it is then matched against
            // the in-memory sections.
            String id = utilidades.getIdentificadorNodo(nodo);
            // If no section matches, this new empty Seccion is exported in its place, so an Objeto
            // element is still written.
            Seccion sec = new Seccion();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < seccion.size(); i++)
            {
                if (id.equals(seccion.get(i).getIdentificacion()))
                {
                    sec = seccion.get(i);
                    encontrado = true;
                }
            }
            // A section exports only its tipo, numeracion and nombre; dates, authors and comments
            // are left out.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("Seccion"));
            elemObjeto.appendChild(tipo);

            // Numbering is written before the name, in the order readers of this XML expect the
            // children.
            Element numeracion = document.createElement("numeracion");
            org.w3c.dom.Text textNumeracion = document.createTextNode(sec.getNumeracion());
            numeracion.appendChild(textNumeracion);
            elemObjeto.appendChild(numeracion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(sec.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            raiz.appendChild(elemObjeto);
        }//fin bloque Seccion

        //empieza bloque para Apéndice
        if (nodo.getUserObject().toString().contains("APE-"))
        {
            // Appendices are exported exactly like sections: tipo, numeracion and nombre.
            ArrayList<Apendice> apendice = this.getApendice();
            String id = utilidades.getIdentificadorNodo(nodo);
            Apendice ape = new Apendice();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < apendice.size(); i++)
            {
                if (id.equals(apendice.get(i).getIdentificacion()))
                {
                    ape = apendice.get(i);
                    encontrado = true;
                }
            }
            // The tipo text Apendice is the only thing that tells this Objeto apart from a
            // section.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("Apendice"));
            elemObjeto.appendChild(tipo);

            Element numeracion = document.createElement("numeracion");
            org.w3c.dom.Text textNumeracion = document.createTextNode(ape.getNumeracion());
            numeracion.appendChild(textNumeracion);
            elemObjeto.appendChild(numeracion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(ape.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            raiz.appendChild(elemObjeto);
        }//fin bloque para apendice

        //empieza bloque para Párrafo
        if (nodo.getUserObject().toString().contains("PRG-"))
        {
            // Paragraphs come from ElementosTrazas and export their full set of fields, unlike
            // sections and appendices.
            ArrayList<Parrafo> parrafo = this.getElementosTrazas().getParrafo();
            String id = utilidades.getIdentificadorNodo(nodo);
            // Exported in place of a match when the identifier is not found.
            Parrafo par = new Parrafo();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < parrafo.size(); i++)
            {
                if (id.equals(parrafo.get(i).getIdentificacion()))
                {
                    par = parrafo.get(i);
                    encontrado = true;
                }
            }
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            // Glossary entries are stored as paragraphs and are told apart in the output only by
            // this tipo value.
            if (par.getesElementoGlosario())
            {
                tipo.appendChild(document.createTextNode("ElementoGlosario"));
            } else
            {
                tipo.appendChild(document.createTextNode("Parrafo"));
            }
            elemObjeto.appendChild(tipo);

            // Element order for paragraphs: tipo, identificacion, nombre, version, fecha, authors,
            // sources, texto, destino, origen, comentario.
            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(par.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(par.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(par.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            // formatearFecha turns the date into day/month/year text with two-digit day and month.
            String cadFecha = this.formatearFecha(par.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            // Participants are exported by name only: one Autor element with a nombre child per
            // author.
            ArrayList<Participante> autores = par.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }
            // Sources follow authors, one Fuente element per source, again by name only.
            ArrayList<Participante> fuentes = par.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            Element texto = document.createElement("texto");
            org.w3c.dom.Text textTexto = document.createTextNode(par.getTexto());
            texto.appendChild(textTexto);
            elemObjeto.appendChild(texto);

            // Each pass adds a "Destino" text node to the same destino element and appends that
            // element again; in DOM, appending an element that already has this parent moves it
            // instead of copying it. The result is one destino element whose text repeats Destino
            // once per trace target, and no element when the list is empty. The targets themselves
            // are not written.
            ArrayList<ElementosTrazas> destino = par.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }

            // Same single-element pattern as destino: one origen element with Origen repeated once
            // per source element.
            ArrayList<ElementosTrazas> origen = par.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }

            // The comment closes every Objeto that has one.
            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(par.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque paragráfo

        //empieza bloque Imagen
        if (nodo.getUserObject().toString().contains("GRF-"))
        {
            // Images come from ElementosTrazas; the export matches paragraphs but adds rutaImagen
            // and has no texto.
            ArrayList<Imagen> imagen = this.getElementosTrazas().getImagen();
            String id = utilidades.getIdentificadorNodo(nodo);
            Imagen img = new Imagen();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < imagen.size(); i++)
            {
                if (id.equals(imagen.get(i).getIdentificacion()))
                {
                    img = imagen.get(i);
                    encontrado = true;
                }
            }
            // A missing image yields an Objeto built from the empty Imagen created above.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("Imagen"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(img.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(img.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(img.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(img.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            ArrayList<Participante> autores = img.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }
            ArrayList<Participante> fuentes = img.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            // The stored image path is written as text; the image file itself is not read or
            // embedded.
            Element rutaImagen = document.createElement("rutaImagen");
            org.w3c.dom.Text textRutaImagen = document.createTextNode(img.getRutaImagen());
            rutaImagen.appendChild(textRutaImagen);
            elemObjeto.appendChild(rutaImagen);

            // destino and origen are written with the same repeated-text pattern as for
            // paragraphs.
            ArrayList<ElementosTrazas> destino = img.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }

            ArrayList<ElementosTrazas> origen = img.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }

            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(img.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque imagen
        //empiezo bloque organización

        if (nodo.getUserObject().toString().contains("ORG-"))
        {
            // Organizations come from this class's own list and add address, phone and fax to the
            // common fields.
            ArrayList<Organizacion> organizacion = this.getOrganizacion();
            String id = utilidades.getIdentificadorNodo(nodo);
            Organizacion org1 = new Organizacion();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < organizacion.size(); i++)
            {
                if (id.equals(organizacion.get(i).getIdentificacion()))
                {
                    org1 = organizacion.get(i);
                    encontrado = true;
                }
            }
            // Element order: tipo, identificacion, nombre, version, fecha, authors, sources,
            // direccion, telefono, fax, comentario.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("Organizacion"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(org1.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(org1.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(org1.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(org1.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            ArrayList<Participante> autores = org1.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }

            ArrayList<Participante> fuentes = org1.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            // Contact fields are written as plain text; no destino or origen elements are produced
            // for organizations.
            Element direccion = document.createElement("direccion");
            org.w3c.dom.Text textDireccion = document.createTextNode(org1.getDireccion());
            direccion.appendChild(textDireccion);
            elemObjeto.appendChild(direccion);

            Element telefono = document.createElement("telefono");
            org.w3c.dom.Text textTelefono = document.createTextNode(org1.getTelefono());
            telefono.appendChild(textTelefono);
            elemObjeto.appendChild(telefono);

            Element fax = document.createElement("fax");
            org.w3c.dom.Text textFax = document.createTextNode(org1.getFax());
            fax.appendChild(textFax);
            elemObjeto.appendChild(fax);

            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(org1.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }

        //Bloque para Participante
        if (nodo.getUserObject().toString().contains("STK-"))
        {
            // Participants come from this class's own list; besides the common fields they export
            // role, organization and three role flags.
            ArrayList<Participante> participante = this.getParticipante();
            String id = utilidades.getIdentificadorNodo(nodo);
            Participante par = new Participante();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < participante.size(); i++)
            {
                if (id.equals(participante.get(i).getIdentificacion()))
                {
                    par = participante.get(i);
                    encontrado = true;
                }
            }
            // A missing participant yields an Objeto built from the empty Participante created
            // above.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("Participante"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(par.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(par.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(par.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(par.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            ArrayList<Participante> autores = par.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }

            ArrayList<Participante> fuentes = par.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            Element rol = document.createElement("rol");
            org.w3c.dom.Text textRol = document.createTextNode(par.getRol());
            rol.appendChild(textRol);
            elemObjeto.appendChild(rol);
            // The Organizacion element is always written; it gets idenOrg and nombreOrg children
            // only when the participant has an organization with a non-null identifier.
            Element organizacion = document.createElement("Organizacion");
            // Both checks are needed: the link itself may be null, and so may the identifier of a
            // linked organization.
            if (par.getOrganizacion() != null)
            {
                if (par.getOrganizacion().getIdentificacion() != null)
                {
                    Element idorganizacion = document.createElement("idenOrg");
                    org.w3c.dom.Text textOrganizacion = document.createTextNode(par.getOrganizacion().getIdentificacion());
                    idorganizacion.appendChild(textOrganizacion);
                    Element nomorganizacion = document.createElement("nombreOrg");
                    org.w3c.dom.Text textnomOrganizacion = document.createTextNode(par.getOrganizacion().getNombre());

                    nomorganizacion.appendChild(textnomOrganizacion);
                    organizacion.appendChild(idorganizacion);
                    organizacion.appendChild(nomorganizacion);
                }
            }
            elemObjeto.appendChild(organizacion);

            // Role flags are written as their toString text.
            Element esCliente = document.createElement("esCliente");
            org.w3c.dom.Text textEsCliente = document.createTextNode(par.getEsCliente().toString());
            esCliente.appendChild(textEsCliente);
            elemObjeto.appendChild(esCliente);
            Element esDesarrollador = document.createElement("esDesarrollador");
            org.w3c.dom.Text textEsDesarrollador = document.createTextNode(par.getEsDesarrollador().toString());
            esDesarrollador.appendChild(textEsDesarrollador);
            elemObjeto.appendChild(esDesarrollador);
            Element esUsuario = document.createElement("esUsuario");
            org.w3c.dom.Text textEsUsuario = document.createTextNode(par.getEsUsuario().toString());
            esUsuario.appendChild(textEsUsuario);
            elemObjeto.appendChild(esUsuario);
            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(par.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);
            raiz.appendChild(elemObjeto);
        }//bloque participante
        //Empieza bloque para Reunión
        if (nodo.getUserObject().toString().contains("MET-"))
        {
            // Meetings come from ElementosTrazas and export place, meeting date, time, attendees
            // and results besides the common fields.
            ArrayList<Reunion> reunion = this.getElementosTrazas().getReunion();
            String id = utilidades.getIdentificadorNodo(nodo);
            Reunion reu = new Reunion();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < reunion.size(); i++)
            {
                if (id.equals(reunion.get(i).getIdentificacion()))
                {
                    reu = reunion.get(i);
                    encontrado = true;
                }
            }
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("Reunion"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(reu.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(reu.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(reu.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(reu.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            ArrayList<Participante> autores = reu.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }
            ArrayList<Participante> fuentes = reu.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }
            Element lugar = document.createElement("lugar");
            org.w3c.dom.Text textLugar = document.createTextNode(reu.getLugar());
            lugar.appendChild(textLugar);
            elemObjeto.appendChild(lugar);
            // The meeting date goes through the same day/month/year formatting as the record date.
            Element elemFechaReunion = document.createElement("fechaReunion");
            String cadenaFechaReunion = this.formatearFecha(reu.getFechaReunion());
            org.w3c.dom.Text textFechaReunion = document.createTextNode(cadenaFechaReunion);
            elemFechaReunion.appendChild(textFechaReunion);
            elemObjeto.appendChild(elemFechaReunion);
            // The time is stored as text and written unchanged.
            Element elemHoraReunion = document.createElement("horaReunion");
            org.w3c.dom.Text textHoraReunion = document.createTextNode(reu.getHora());
            elemHoraReunion.appendChild(textHoraReunion);
            elemObjeto.appendChild(elemHoraReunion);
            // One Asistentes element per attendee, holding the attendee's name.
            ArrayList<Participante> asistentesReunion = reu.getAsistentes();
            for (int j = 0; j < asistentesReunion.size(); j++)
            {
                Element elemAsistentes = document.createElement("Asistentes");
                Element elemIdentificacionAsistente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAsistente = document.createTextNode(asistentesReunion.get(j).getNombre());
                elemIdentificacionAsistente.appendChild(textIdentificacionAsistente);
                elemAsistentes.appendChild(elemIdentificacionAsistente);
                elemObjeto.appendChild(elemAsistentes);
            }
            // Results follow the attendees and come before destino and origen.
            Element elemResultados = document.createElement("resultados");
            org.w3c.dom.Text textResultados = document.createTextNode(reu.getResultados());
            elemResultados.appendChild(textResultados);
            elemObjeto.appendChild(elemResultados);
            ArrayList<ElementosTrazas> destino = reu.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }
            ArrayList<ElementosTrazas> origen = reu.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }
            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(reu.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);
            raiz.appendChild(elemObjeto);
        }//fin bloque para Reunión
        //Bloque para Objetivo
        if (nodo.getUserObject().toString().contains("OBJ-"))
        {
            // Objectives of every level are searched in the flat list, so a sub-objective's node
            // is found too.
            ArrayList<Objetivo> objetivo = this.getElementosTrazas().getObjetivo();
            String id = utilidades.getIdentificadorNodo(nodo);
            Objetivo obj = new Objetivo();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < objetivo.size(); i++)
            {
                if (id.equals(objetivo.get(i).getIdentificacion()))
                {
                    obj = objetivo.get(i);
                    encontrado = true;
                }
            }
            //los subobjetivos se exportan dentro de su objetivo padre
            if (!obj.getEsSubObjetivo())
            {
                // The Objeto is built only for an objective that is not a sub-objective.
                Element elemObjeto = document.createElement("Objeto");
                Element tipo = document.createElement("tipo");
                tipo.appendChild(document.createTextNode("Objetivo"));
                elemObjeto.appendChild(tipo);

                Element identificacion = document.createElement("identificacion");
                org.w3c.dom.Text textIdentificacion = document.createTextNode(obj.getIdentificacion());
                identificacion.appendChild(textIdentificacion);
                elemObjeto.appendChild(identificacion);

                Element nombre = document.createElement("nombre");
                org.w3c.dom.Text textNombre = document.createTextNode(obj.getNombre());
                nombre.appendChild(textNombre);
                elemObjeto.appendChild(nombre);

                Element version = document.createElement("version");
                org.w3c.dom.Text textVersion = document.createTextNode(obj.getVersion());
                version.appendChild(textVersion);
                elemObjeto.appendChild(version);

                Element fecha = document.createElement("fecha");
                String cadFecha = this.formatearFecha(obj.getFecha());
                org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
                fecha.appendChild(textFecha);
                elemObjeto.appendChild(fecha);
                // Authors and sources of the objective are written after its date, as in the other
                // blocks.
                ArrayList<Participante> autores = obj.getAutores();
                for (int j = 0; j < autores.size(); j++)
                {
                    Element elemAutores = document.createElement("Autor");
                    Element elemIdentificacionAutor = document.createElement("nombre");
                    org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                    elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                    elemAutores.appendChild(elemIdentificacionAutor);
                    elemObjeto.appendChild(elemAutores);
                }

                ArrayList<Participante> fuentes = obj.getFuentes();
                for (int j = 0; j < fuentes.size(); j++)
                {
                    Element elemFuentes = document.createElement("Fuente");
                    Element elemIdentificacionFuente = document.createElement("nombre");
                    org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                    elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                    elemFuentes.appendChild(elemIdentificacionFuente);
                    elemObjeto.appendChild(elemFuentes);
                }
               
                // Each direct sub-objective becomes a SubObjetivo element with identifier, name
                // and text under descripcion, and each of its own sub-objectives a nested
                // SubObjetivo_n2. Deeper levels and the sub-objectives' authors and dates are not
                // exported.
                ArrayList<Objetivo> subObjetivos = obj.getSubObjetivos();
                for (int j = 0; j < subObjetivos.size(); j++)
                {
                    Element elemSubObjetivo = document.createElement("SubObjetivo");
                    Element elemIdentificacionSubObjetivo = document.createElement("identificacion");
                    org.w3c.dom.Text textIdentificacionSubObjetivo = document.createTextNode(subObjetivos.get(j).getIdentificacion());
                    elemIdentificacionSubObjetivo.appendChild(textIdentificacionSubObjetivo);
                    elemSubObjetivo.appendChild(elemIdentificacionSubObjetivo);
                    Element elemNombreSubObjetivo = document.createElement("nombre");
                    org.w3c.dom.Text textNombreSubObjetivo = document.createTextNode(subObjetivos.get(j).getNombre());
                    elemNombreSubObjetivo.appendChild(textNombreSubObjetivo);
                    elemSubObjetivo.appendChild(elemNombreSubObjetivo);
                    Element elemDescripcionSubObjetivo = document.createElement("descripcion");
                    org.w3c.dom.Text textDescripcionSubObjetivo = document.createTextNode(subObjetivos.get(j).getTexto());
                    elemDescripcionSubObjetivo.appendChild(textDescripcionSubObjetivo);
                    elemSubObjetivo.appendChild(elemDescripcionSubObjetivo);
                    //bloque para el nivel 2 de los subobtetivo
                    ArrayList<Objetivo> subObjetivos2 = subObjetivos.get(j).getSubObjetivos();
                    // The second nesting level is written inside its level-2 parent element, not
                    // as a sibling.
                    for (int k = 0; k < subObjetivos2.size(); k++)
                    {
                        Element elemSubObjetivo2 = document.createElement("SubObjetivo_n2");
                        Element elemIdentificacionSubObjetivo2 = document.createElement("identificacion");
                        org.w3c.dom.Text textIdentificacionSubObjetivo2 = document.createTextNode(subObjetivos2.get(k).getIdentificacion());
                        elemIdentificacionSubObjetivo2.appendChild(textIdentificacionSubObjetivo2);
                        elemSubObjetivo2.appendChild(elemIdentificacionSubObjetivo2);
                        Element elemNombreSubObjetivo2 = document.createElement("nombre");
                        org.w3c.dom.Text textNombreSubObjetivo2 = document.createTextNode(subObjetivos2.get(k).getNombre());
                        elemNombreSubObjetivo2.appendChild(textNombreSubObjetivo2);
                        elemSubObjetivo2.appendChild(elemNombreSubObjetivo2);
                        Element elemDescripcionSubObjetivo2 = document.createElement("descripcion");
                        org.w3c.dom.Text textDescripcionSubObjetivo2 = document.createTextNode(subObjetivos2.get(k).getTexto());
                        elemDescripcionSubObjetivo2.appendChild(textDescripcionSubObjetivo2);
                        elemSubObjetivo2.appendChild(elemDescripcionSubObjetivo2);
                        elemSubObjetivo.appendChild(elemSubObjetivo2);
                    }
                    //fin bloque para nivel 2 de subobjetivos.
                    elemObjeto.appendChild(elemSubObjetivo);
                }

                // In objectives the sub-objectives come before texto and the priority fields,
                // unlike the other blocks, where texto follows the sources directly.
                Element elemTexto = document.createElement("texto");
                org.w3c.dom.Text textTexto = document.createTextNode(obj.getTexto());
                elemTexto.appendChild(textTexto);
                elemObjeto.appendChild(elemTexto);

                Element elemImportancia = document.createElement("importancia");
                org.w3c.dom.Text textImportancia = document.createTextNode(obj.getImportancia());
                elemImportancia.appendChild(textImportancia);
                elemObjeto.appendChild(elemImportancia);

                Element elemUrgencia = document.createElement("urgencia");
                org.w3c.dom.Text textUrgencia = document.createTextNode(obj.getUrgencia());
                elemUrgencia.appendChild(textUrgencia);
                elemObjeto.appendChild(elemUrgencia);

                Element elemEstadoDesarrollo = document.createElement("estadoDesarrollo");
                org.w3c.dom.Text textEstadoDesarrollo = document.createTextNode(obj.getEstadoDesarrollo());
                elemEstadoDesarrollo.appendChild(textEstadoDesarrollo);
                elemObjeto.appendChild(elemEstadoDesarrollo);

                Element elemEstabilidad = document.createElement("estabilidad");
                org.w3c.dom.Text textEstabilidad = document.createTextNode(obj.getEstabilidad());
                elemEstabilidad.appendChild(textEstabilidad);
                elemObjeto.appendChild(elemEstabilidad);

                ArrayList<ElementosTrazas> destino = obj.getDestino();
                Element elemDestino = document.createElement("destino");
                for (int j = 0; j < destino.size(); j++)
                {
                    org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                    elemDestino.appendChild(textDestino);
                    elemObjeto.appendChild(elemDestino);
                }

                ArrayList<ElementosTrazas> origen = obj.getOrigen();
                Element elemOrigen = document.createElement("origen");
                for (int j = 0; j < origen.size(); j++)
                {
                    org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                    elemOrigen.appendChild(textOrigen);
                    elemObjeto.appendChild(elemOrigen);
                }

                Element comentario = document.createElement("comentario");
                org.w3c.dom.Text textComentario = document.createTextNode(obj.getComentario());
                comentario.appendChild(textComentario);
                elemObjeto.appendChild(comentario);

                raiz.appendChild(elemObjeto);
            }
        }//fin bloque para objetivo
        //Bloque para Actor
        if (nodo.getUserObject().toString().contains("ACT-"))
        {
            // Actors come from ElementosTrazas and export the common fields plus texto.
            ArrayList<Actor> actor = this.getElementosTrazas().getActor();
            String id = utilidades.getIdentificadorNodo(nodo);
            Actor act = new Actor();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < actor.size(); i++)
            {
                if (id.equals(actor.get(i).getIdentificacion()))
                {
                    act = actor.get(i);
                    encontrado = true;
                }
            }

            // A missing actor yields an Objeto built from the empty Actor created above.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("Actor"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(act.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(act.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(act.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(act.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            ArrayList<Participante> autores = act.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }

            ArrayList<Participante> fuentes = act.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            // texto is the only actor-specific field written.
            Element elemTexto = document.createElement("texto");
            org.w3c.dom.Text textTexto = document.createTextNode(act.getTexto());
            elemTexto.appendChild(textTexto);
            elemObjeto.appendChild(elemTexto);

            ArrayList<ElementosTrazas> destino = act.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }

            ArrayList<ElementosTrazas> origen = act.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }

            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(act.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque para Actor
        //Bloque para Requisitos de información
        if (nodo.getUserObject().toString().contains("IRQ-"))
        {
            // Information requirements export their specific data, life-time and occurrence
            // figures and priority fields.
            ArrayList<RequisitoInformacion> reqInformacion = this.getElementosTrazas().getRequisitoInformacion();
            String id = utilidades.getIdentificadorNodo(nodo);
            RequisitoInformacion reqInf = new RequisitoInformacion();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < reqInformacion.size(); i++)
            {
                if (id.equals(reqInformacion.get(i).getIdentificacion()))
                {
                    reqInf = reqInformacion.get(i);
                    encontrado = true;
                }
            }
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("ReqInformacion"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(reqInf.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(reqInf.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(reqInf.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(reqInf.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);
            // Specific data are written before the authors in this block, each as a DatoEspecifico
            // element with description and comment; their identifiers are not exported.
            ArrayList<DatoEspecifico> datosEsp = reqInf.getDatoEspecifico();

            // An empty data list writes no DatoEspecifico element at all.
            for (int j = 0; j < datosEsp.size(); j++)
            {
                Element elemDatoEsp = document.createElement("DatoEspecifico");

                Element elemDescripcionDato = document.createElement("descripcion");
                org.w3c.dom.Text textDescripcionDato = document.createTextNode(datosEsp.get(j).getDescripcion());
                elemDescripcionDato.appendChild(textDescripcionDato);
                elemDatoEsp.appendChild(elemDescripcionDato);

                Element elemComentarioDato = document.createElement("comentario");
                org.w3c.dom.Text textComentarioDato = document.createTextNode(datosEsp.get(j).getComentario());
                elemComentarioDato.appendChild(textComentarioDato);
                elemDatoEsp.appendChild(elemComentarioDato);

                elemObjeto.appendChild(elemDatoEsp);
            }

            ArrayList<Participante> autores = reqInf.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }

            ArrayList<Participante> fuentes = reqInf.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            Element elemConceptoRelevante = document.createElement("conceptoRelevante");
            org.w3c.dom.Text textConceptoRelevante = document.createTextNode(reqInf.getConceptoRelevante());
            elemConceptoRelevante.appendChild(textConceptoRelevante);
            elemObjeto.appendChild(elemConceptoRelevante);
            // Numeric fields go through String.valueOf, so each number is written in its decimal
            // text form.
            Element elemValorMaxVida = document.createElement("valorMaxVida");
            org.w3c.dom.Text textValorMaxVida = document.createTextNode(String.valueOf(reqInf.getValorMaxVida()));
            elemValorMaxVida.appendChild(textValorMaxVida);
            elemObjeto.appendChild(elemValorMaxVida);
            Element elemUnidadTiempoMaxVida = document.createElement("unidadTiempoMaxVida");
            org.w3c.dom.Text textUnidadTiempoMaxVida = document.createTextNode(reqInf.getUnidadTiempoMaxVida());
            elemUnidadTiempoMaxVida.appendChild(textUnidadTiempoMaxVida);
            elemObjeto.appendChild(elemUnidadTiempoMaxVida);
            Element elemValorMedioVida = document.createElement("valorMedioVida");
            org.w3c.dom.Text textValorMedioVida = document.createTextNode(String.valueOf(reqInf.getValorMedioVida()));
            elemValorMedioVida.appendChild(textValorMedioVida);
            elemObjeto.appendChild(elemValorMedioVida);
            Element elemUnidadTiempoMedioVida = document.createElement("unidadTiempoMedioVida");
            org.w3c.dom.Text textUnidadTiempoMedioVida = document.createTextNode(reqInf.getUnidadTiempoMedioVida());
            elemUnidadTiempoMedioVida.appendChild(textUnidadTiempoMedioVida);
            elemObjeto.appendChild(elemUnidadTiempoMedioVida);
            // Occurrence counts are written with String.valueOf in the same way as the life-time
            // values.
            Element elemOcurrenciasMaxima = document.createElement("ocurrenciasMaxima");
            org.w3c.dom.Text textOcurrenciasMaximas = document.createTextNode(String.valueOf(reqInf.getOcurrenciasMaxima()));
            elemOcurrenciasMaxima.appendChild(textOcurrenciasMaximas);
            elemObjeto.appendChild(elemOcurrenciasMaxima);
            Element elemOcurrenciasMedia = document.createElement("ocurrenciasMedia");
            org.w3c.dom.Text textOcurrenciasMedia = document.createTextNode(String.valueOf(reqInf.getOcurrenciasMedia()));
            elemOcurrenciasMedia.appendChild(textOcurrenciasMedia);
            elemObjeto.appendChild(elemOcurrenciasMedia);
            Element elemImportancia = document.createElement("importancia");
            org.w3c.dom.Text textImportancia = document.createTextNode(reqInf.getImportancia());
            elemImportancia.appendChild(textImportancia);
            elemObjeto.appendChild(elemImportancia);
            Element elemUrgencia = document.createElement("urgencia");
            org.w3c.dom.Text textUrgencia = document.createTextNode(reqInf.getUrgencia());
            elemUrgencia.appendChild(textUrgencia);
            elemObjeto.appendChild(elemUrgencia);
            Element elemEstadoDesarrollo = document.createElement("estadoDesarrollo");
            org.w3c.dom.Text textEstadoDesarrollo = document.createTextNode(reqInf.getEstadoDesarrollo());
            elemEstadoDesarrollo.appendChild(textEstadoDesarrollo);
            elemObjeto.appendChild(elemEstadoDesarrollo);
            Element elemEstabilidad = document.createElement("estabilidad");
            org.w3c.dom.Text textEstabilidad = document.createTextNode(reqInf.getEstabilidad());
            elemEstabilidad.appendChild(textEstabilidad);
            elemObjeto.appendChild(elemEstabilidad);
            ArrayList<ElementosTrazas> destino = reqInf.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }

            ArrayList<ElementosTrazas> origen = reqInf.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }

            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(reqInf.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque para requisito de información
        //Bloque para Requisito de restricción
        if (nodo.getUserObject().toString().contains("CRQ-"))
        {
            // Restriction requirements export descripcion instead of texto, plus the priority
            // fields.
            ArrayList<RequisitoRestriccion> reqRestriccion = this.getElementosTrazas().getRequisitoRestriccion();
            String id = utilidades.getIdentificadorNodo(nodo);
            RequisitoRestriccion reqRes = new RequisitoRestriccion();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < reqRestriccion.size(); i++)
            {
                if (id.equals(reqRestriccion.get(i).getIdentificacion()))
                {
                    reqRes = reqRestriccion.get(i);
                    encontrado = true;
                }
            }

            // A missing requirement yields an Objeto built from the empty RequisitoRestriccion
            // created above.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("ReqRestriccion"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(reqRes.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(reqRes.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(reqRes.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(reqRes.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);
            ArrayList<Participante> autores = reqRes.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }

            ArrayList<Participante> fuentes = reqRes.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            // The requirement's description is written under the tag descripcion.
            Element elemDescripcion = document.createElement("descripcion");
            org.w3c.dom.Text textDescripcion = document.createTextNode(reqRes.getDescripcion());
            elemDescripcion.appendChild(textDescripcion);
            elemObjeto.appendChild(elemDescripcion);

            Element elemImportancia = document.createElement("importancia");
            org.w3c.dom.Text textImportancia = document.createTextNode(reqRes.getImportancia());
            elemImportancia.appendChild(textImportancia);
            elemObjeto.appendChild(elemImportancia);

            Element elemUrgencia = document.createElement("urgencia");
            org.w3c.dom.Text textUrgencia = document.createTextNode(reqRes.getUrgencia());
            elemUrgencia.appendChild(textUrgencia);
            elemObjeto.appendChild(elemUrgencia);

            Element elemEstadoDesarrollo = document.createElement("estadoDesarrollo");
            org.w3c.dom.Text textEstadoDesarrollo = document.createTextNode(reqRes.getEstadoDesarrollo());
            elemEstadoDesarrollo.appendChild(textEstadoDesarrollo);
            elemObjeto.appendChild(elemEstadoDesarrollo);

            Element elemEstabilidad = document.createElement("estabilidad");
            org.w3c.dom.Text textEstabilidad = document.createTextNode(reqRes.getEstabilidad());
            elemEstabilidad.appendChild(textEstabilidad);
            elemObjeto.appendChild(elemEstabilidad);

            ArrayList<ElementosTrazas> destino = reqRes.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }

            ArrayList<ElementosTrazas> origen = reqRes.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }

            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(reqRes.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque para Requisito de restricción
        //bloque para Caso de uso
        if (nodo.getUserObject().toString().contains("UC-"))
        {
            // Use cases mix two sources: the row is first checked in the database, the exported
            // fields come from the in-memory list, and the steps and their exceptions are read
            // from the database with this same entity manager.
            String id = utilidades.getIdentificadorNodo(nodo);
            // This factory and manager stay open until every step and exception has been written.
            EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
            EntityManager em = emf.createEntityManager();
            Query qUni = em.createQuery("SELECT cu FROM CasoUso cu WHERE cu.identificacion = :id");
            qUni.setParameter("id", id);
            // getSingleResult needs exactly one matching row. No row throws NoResultException and
            // several rows throw NonUniqueResultException. Either one closes the EntityManager and
            // the factory and goes on to the caller, so the export stops before anything is
            // written for this call.
            CasoUso casoUsoUni;
            try {
                casoUsoUni = (CasoUso) qUni.getSingleResult();
            } catch (RuntimeException e) {
                em.close();
                emf.close();
                throw e;
            }

            // The database result only shows that the row exists; the fields written below come
            // from the in-memory use case with the same identifier, or from an empty CasoUso if
            // the list lacks it.
            casoUsoUni = this.getCasoUso(id);
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("CasoUso"));
            elemObjeto.appendChild(tipo);
            Element elemIdentificacionCU = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacionCU = document.createTextNode(casoUsoUni.getIdentificacion());
            elemIdentificacionCU.appendChild(textIdentificacionCU);
            elemObjeto.appendChild(elemIdentificacionCU);
            Element elemNombreCU = document.createElement("nombre");
            org.w3c.dom.Text textNombreCU = document.createTextNode(casoUsoUni.getNombre());
            elemNombreCU.appendChild(textNombreCU);
            elemObjeto.appendChild(elemNombreCU);
            Element elemVersionCU = document.createElement("version");
            org.w3c.dom.Text textVersionCU = document.createTextNode(casoUsoUni.getVersion());
            elemVersionCU.appendChild(textVersionCU);
            elemObjeto.appendChild(elemVersionCU);
            Element elemFechaCU = document.createElement("fecha");
            String cadenaFechaCU = this.formatearFecha(casoUsoUni.getFecha());
            org.w3c.dom.Text textFechaCU = document.createTextNode(cadenaFechaCU);
            elemFechaCU.appendChild(textFechaCU);
            elemObjeto.appendChild(elemFechaCU);
            // Authors and sources come from the in-memory use case, which removeParticipante keeps
            // up to date.
            List<Participante> autoresCU = casoUsoUni.getAutores();
            for (int j = 0; j < autoresCU.size(); j++)
            {
                Element elemAutoresCU = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autoresCU.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutoresCU.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutoresCU);
            }
            List<Participante> fuentesCU = casoUsoUni.getFuentes();
            for (int j = 0; j < fuentesCU.size(); j++)
            {
                Element elemFuentesCU = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentesCU.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentesCU.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentesCU);
            }

            // esAbstracto is written through toString.
            Element elemEsAbstractoCU = document.createElement("esAbstracto");
            org.w3c.dom.Text textEsAbstractoCU = document.createTextNode(casoUsoUni.getEsAbstracto().toString());
            elemEsAbstractoCU.appendChild(textEsAbstractoCU);
            elemObjeto.appendChild(elemEsAbstractoCU);
            Element elemEventoActivacionCU = document.createElement("eventoActivacion");
            org.w3c.dom.Text textEventoActivacionCU = document.createTextNode(casoUsoUni.getEventoActivacion());
            elemEventoActivacionCU.appendChild(textEventoActivacionCU);
            elemObjeto.appendChild(elemEventoActivacionCU);

            // The frequency value goes through String.valueOf; its unit follows in its own
            // element.
            Element elemVecesCU = document.createElement("veces");
            org.w3c.dom.Text textVecesCU = document.createTextNode(String.valueOf(casoUsoUni.getVeces()));
            elemVecesCU.appendChild(textVecesCU);
            elemObjeto.appendChild(elemVecesCU);

            Element elemUnidadCU = document.createElement("unidad");
            org.w3c.dom.Text textUnidadCU = document.createTextNode(casoUsoUni.getUnidad());
            elemUnidadCU.appendChild(textUnidadCU);
            elemObjeto.appendChild(elemUnidadCU);

            Element elemPrecondicionCU = document.createElement("precondicion");
            org.w3c.dom.Text textPrecondicionCU = document.createTextNode(casoUsoUni.getPrecondicion());
            elemPrecondicionCU.appendChild(textPrecondicionCU);
            elemObjeto.appendChild(elemPrecondicionCU);

            Element elemPostcondicionCU = document.createElement("postcondicion");
            org.w3c.dom.Text textPostcondicionCU = document.createTextNode(casoUsoUni.getPostcondicion());
            elemPostcondicionCU.appendChild(textPostcondicionCU);
            elemObjeto.appendChild(elemPostcondicionCU);

            Element elemImportanciaCU = document.createElement("importancia");
            org.w3c.dom.Text textImportanciaCU = document.createTextNode(casoUsoUni.getImportancia());
            elemImportanciaCU.appendChild(textImportanciaCU);
            elemObjeto.appendChild(elemImportanciaCU);
            Element elemUrgenciaCU = document.createElement("urgencia");
            org.w3c.dom.Text textUrgenciaCU = document.createTextNode(casoUsoUni.getUrgencia());
            elemUrgenciaCU.appendChild(textUrgenciaCU);
            elemObjeto.appendChild(elemUrgenciaCU);
            Element elemEstadoDesarrolloCU = document.createElement("estadoDesarrollo");
            org.w3c.dom.Text textEstadoDesarrolloCU = document.createTextNode(casoUsoUni.getEstadoDesarrollo());
            elemEstadoDesarrolloCU.appendChild(textEstadoDesarrolloCU);
            elemObjeto.appendChild(elemEstadoDesarrolloCU);
            Element elemEstabilidadCU = document.createElement("estabilidad");
            org.w3c.dom.Text textEstabilidadCU = document.createTextNode(casoUsoUni.getEstabilidad());
            elemEstabilidadCU.appendChild(textEstabilidadCU);
            elemObjeto.appendChild(elemEstabilidadCU);
            List<ElementosTrazas> destinoCU = casoUsoUni.getDestino();
            Element elemDestinoCU = document.createElement("destino");
            for (int j = 0; j < destinoCU.size(); j++)
            {
                org.w3c.dom.Text textDestinoCU = document.createTextNode("Destino");
                elemDestinoCU.appendChild(textDestinoCU);
                elemObjeto.appendChild(elemDestinoCU);
            }
            List<ElementosTrazas> origenCU = casoUsoUni.getOrigen();
            Element elemOrigenCU = document.createElement("origen");
            for (int j = 0; j < origenCU.size(); j++)
            {
                org.w3c.dom.Text textOrigenCU = document.createTextNode("Origen");
                elemOrigenCU.appendChild(textOrigenCU);
                elemObjeto.appendChild(elemOrigenCU);
            }

            // Steps are written in the order the query returns them, since no ORDER BY is given.
            Query qPasos = em.createQuery("SELECT p FROM Paso p WHERE p.mCasoUso.identificacion = :id");
            qPasos.setParameter("id", id);
            List<Paso> pasos = qPasos.getResultList();
            // Each step becomes a Paso element that holds its own fields and, nested inside it,
            // its exceptions.
            for(int j =0; j<pasos.size(); j++)
            {
                Element elemPasos = document.createElement("Paso");
                Element elemIdentificacionPaso = document.createElement("identificacion");
                org.w3c.dom.Text textPaso = document.createTextNode(pasos.get(j).getIdentificacion());
                elemIdentificacionPaso.appendChild(textPaso);
                elemPasos.appendChild(elemIdentificacionPaso);
                Element elemNombrePaso = document.createElement("nombre");
                org.w3c.dom.Text textNombrePaso = document.createTextNode(pasos.get(j).getNombre());
                elemNombrePaso.appendChild(textNombrePaso);
                elemPasos.appendChild(elemNombrePaso);
                // Condition flags and action flags are written through toString.
                Element elemesCondicionalP = document.createElement("esCondicional");
                org.w3c.dom.Text textesCondicionalP = document.createTextNode(pasos.get(j).getEsCondicional().toString());
                elemesCondicionalP.appendChild(textesCondicionalP);
                elemPasos.appendChild(elemesCondicionalP);
                Element elemCondicionPaso = document.createElement("condicion");
                org.w3c.dom.Text textCondicionPaso = document.createTextNode(pasos.get(j).getCondicion());
                elemCondicionPaso.appendChild(textCondicionPaso);
                elemPasos.appendChild(elemCondicionPaso);
                Element elemAccionSistemaPaso = document.createElement("accionSistema");
                // accionSistema, accionActor and inclusionExtension tell what kind of action the
                // step performs; eliminarActorPasos and eliminarCUPasos switch them when an actor
                // or an included use case is removed.
                org.w3c.dom.Text textAccionSistemaPaso = document.createTextNode(pasos.get(j).getAccionSistema().toString());                
                elemAccionSistemaPaso.appendChild(textAccionSistemaPaso);
                elemPasos.appendChild(elemAccionSistemaPaso);
                Element elemAccionActorPaso = document.createElement("accionActor");
                org.w3c.dom.Text textAccionActorPaso = document.createTextNode(pasos.get(j).getAccionActor().toString());
                elemAccionActorPaso.appendChild(textAccionActorPaso);
                elemPasos.appendChild(elemAccionActorPaso);
                Element elemInclusionExtPaso = document.createElement("inclusionExtension");
                org.w3c.dom.Text textInclusionExtPaso= document.createTextNode(pasos.get(j).getInclusionExtension().toString());
                elemInclusionExtPaso.appendChild(textInclusionExtPaso);
                elemPasos.appendChild(elemInclusionExtPaso);
                Element elemAccionPaso = document.createElement("accion");
                org.w3c.dom.Text textAccionPaso = document.createTextNode(pasos.get(j).getDescripcionAccion());
                elemAccionPaso.appendChild(textAccionPaso);
                elemPasos.appendChild(elemAccionPaso);
                // Performance value and unit are written as two elements, the value through
                // String.valueOf.
                Element elemValorRendPaso = document.createElement("valorRendimiento");
                org.w3c.dom.Text textValorRendPaso = document.createTextNode(String.valueOf(pasos.get(j).getValorRendimiento()));
                elemValorRendPaso.appendChild(textValorRendPaso);
                elemPasos.appendChild(elemValorRendPaso);
                Element elemUnidadRendPaso = document.createElement("unidadRendimiento");
                org.w3c.dom.Text textUnidadRendPaso = document.createTextNode(pasos.get(j).getUnidadRendimiento());
                elemUnidadRendPaso.appendChild(textUnidadRendPaso);
                elemPasos.appendChild(elemUnidadRendPaso);
                Element elemComentarioPaso = document.createElement("comentario");
                org.w3c.dom.Text texComentarioPaso = document.createTextNode(pasos.get(j).getComentario());
                elemComentarioPaso.appendChild(texComentarioPaso);
                elemPasos.appendChild(elemComentarioPaso);

                // A fresh query for each step fetches its exceptions, matched by step and use case
                // identifiers.
                Query qExcepciones = 
                        em.createQuery("SELECT e FROM Excepcion e WHERE e.mPaso.identificacion = :idPaso"+
                        " AND e.mPaso.mCasoUso.identificacion = :id");
                qExcepciones.setParameter("idPaso", pasos.get(j).getIdentificacion());
                qExcepciones.setParameter("id", id);
                List<Excepcion> excepciones = qExcepciones.getResultList();
                // Each exception becomes an Excepcion element nested inside its Paso, with the
                // same action and performance fields as steps.
                for(int k =0; k < excepciones.size(); k++)
                {
                    Element elemExcepcion = document.createElement("Excepcion");
                    Element elemIdentificacionExcepcion = document.createElement("identificacion");
                    org.w3c.dom.Text textExcepcion = document.createTextNode(excepciones.get(k).getIdentificacion());
                    elemIdentificacionExcepcion.appendChild(textExcepcion);
                    elemExcepcion.appendChild(elemIdentificacionExcepcion);
                    Element elemNombreExcepcion = document.createElement("nombre");
                    org.w3c.dom.Text textNombreExcepcion = document.createTextNode(excepciones.get(k).getNombre());
                    elemNombreExcepcion.appendChild(textNombreExcepcion);
                    elemExcepcion.appendChild(elemNombreExcepcion);
                    Element elemCondicionExcepcion = document.createElement("condicion");
                    org.w3c.dom.Text textCondicionExcepcion = document.createTextNode(excepciones.get(k).getCondicion());
                    elemCondicionExcepcion.appendChild(textCondicionExcepcion);
                    elemExcepcion.appendChild(elemCondicionExcepcion);
                    Element elemAccionSistemaExcepcion = document.createElement("accionSistema");
                    org.w3c.dom.Text textAccionSistemaExcepcion = document.createTextNode(excepciones.get(k).getAccionSistema().toString());
                    elemAccionSistemaExcepcion.appendChild(textAccionSistemaExcepcion);
                    elemExcepcion.appendChild(elemAccionSistemaExcepcion);
                    Element elemAccionActorExcepcion = document.createElement("accionActor");
                    org.w3c.dom.Text textAccionActorExcepcion = document.createTextNode(excepciones.get(k).getAccionActor().toString());
                    elemAccionActorExcepcion.appendChild(textAccionActorExcepcion);
                    elemExcepcion.appendChild(elemAccionActorExcepcion);
                    Element elemInclusionExtExcepcion = document.createElement("inclusionExtension");
                    org.w3c.dom.Text textInclusionExtExcepcion = document.createTextNode(excepciones.get(k).getInclusionExtension().toString());
                    elemInclusionExtExcepcion.appendChild(textInclusionExtExcepcion);
                    elemExcepcion.appendChild(elemInclusionExtExcepcion);
                    Element elemAccionExcepcion = document.createElement("accion");
                    org.w3c.dom.Text textAccionExcepcion = document.createTextNode(excepciones.get(k).getDescripcionAccion());
                    elemAccionExcepcion.appendChild(textAccionExcepcion);
                    elemExcepcion.appendChild(elemAccionExcepcion);
                    Element elemValorRendExcepcion = document.createElement("valorRendimiento");
                    org.w3c.dom.Text textValorRendExcepcion = document.createTextNode(String.valueOf(excepciones.get(k).getValorRendimiento()));
                    elemValorRendExcepcion.appendChild(textValorRendExcepcion);
                    elemExcepcion.appendChild(elemValorRendExcepcion);
                    Element elemUnidadRendExcepcion = document.createElement("unidadRendimiento");
                    org.w3c.dom.Text textUnidadRendExcepcion = document.createTextNode(excepciones.get(k).getUnidadRendimiento());
                    elemUnidadRendExcepcion.appendChild(textUnidadRendExcepcion);
                    elemExcepcion.appendChild(elemUnidadRendExcepcion);
                    Element elemComentarioExcepcion = document.createElement("comentario");
                    org.w3c.dom.Text texComentarioExcepcion = document.createTextNode(excepciones.get(k).getComentario());
                    elemComentarioExcepcion.appendChild(texComentarioExcepcion);
                    elemExcepcion.appendChild(elemComentarioExcepcion);
                    elemPasos.appendChild(elemExcepcion);
                }
                // The Paso element is appended only after all its exceptions have been nested
                // inside it.
                elemObjeto.appendChild(elemPasos);
            }
            // Closed once every step and exception has been read.
            em.close();
            emf.close();
            // The use case's comment comes last, after all the steps.
            Element elemComentarioCU = document.createElement("comentario");
            org.w3c.dom.Text textComentarioCU = document.createTextNode(casoUsoUni.getComentario());
            elemComentarioCU.appendChild(textComentarioCU);
            elemObjeto.appendChild(elemComentarioCU);
            raiz.appendChild(elemObjeto);


        }//fin bloque para caso de uso

        
        //Bloque para Requisito de función
        if (nodo.getUserObject().toString().contains("FRQ-"))
        {
            // Functional requirements export the common fields, texto and the priority fields.
            ArrayList<RequisitoFuncional> reqFuncional = this.getElementosTrazas().getRequisitoFuncional();
            String id = utilidades.getIdentificadorNodo(nodo);
            RequisitoFuncional reqFun = new RequisitoFuncional();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < reqFuncional.size(); i++)
            {
                if (id.equals(reqFuncional.get(i).getIdentificacion()))
                {
                    reqFun = reqFuncional.get(i);
                    encontrado = true;
                }
            }
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("ReqFuncional"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(reqFun.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(reqFun.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(reqFun.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(reqFun.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            ArrayList<Participante> autores = reqFun.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }

            ArrayList<Participante> fuentes = reqFun.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            // The requirement's text is written under the tag texto.
            Element elemDescripcion = document.createElement("texto");
            org.w3c.dom.Text textDescripcion = document.createTextNode(reqFun.getTexto());
            elemDescripcion.appendChild(textDescripcion);
            elemObjeto.appendChild(elemDescripcion);

            Element elemImportancia = document.createElement("importancia");
            org.w3c.dom.Text textImportancia = document.createTextNode(reqFun.getImportancia());
            elemImportancia.appendChild(textImportancia);
            elemObjeto.appendChild(elemImportancia);

            Element elemUrgencia = document.createElement("urgencia");
            org.w3c.dom.Text textUrgencia = document.createTextNode(reqFun.getUrgencia());
            elemUrgencia.appendChild(textUrgencia);
            elemObjeto.appendChild(elemUrgencia);

            Element elemEstadoDesarrollo = document.createElement("estadoDesarrollo");
            org.w3c.dom.Text textEstadoDesarrollo = document.createTextNode(reqFun.getEstadoDesarrollo());
            elemEstadoDesarrollo.appendChild(textEstadoDesarrollo);
            elemObjeto.appendChild(elemEstadoDesarrollo);

            Element elemEstabilidad = document.createElement("estabilidad");
            org.w3c.dom.Text textEstabilidad = document.createTextNode(reqFun.getEstabilidad());
            elemEstabilidad.appendChild(textEstabilidad);
            elemObjeto.appendChild(elemEstabilidad);

            ArrayList<ElementosTrazas> destino = reqFun.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }

            ArrayList<ElementosTrazas> origen = reqFun.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }

            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(reqFun.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque para Requisito de función
        //Bloque para Requisito no funcional.

        if (nodo.getUserObject().toString().contains("NFR-"))
        {
            // Non-functional requirements are exported with the same layout as functional ones,
            // differing only in tipo.
            ArrayList<RequisitoNoFuncional> reqNoFuncional = this.getElementosTrazas().getRequisitoNoFuncional();
            String id = utilidades.getIdentificadorNodo(nodo);
            RequisitoNoFuncional reqNoFun = new RequisitoNoFuncional();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < reqNoFuncional.size(); i++)
            {
                if (id.equals(reqNoFuncional.get(i).getIdentificacion()))
                {
                    reqNoFun = reqNoFuncional.get(i);
                    encontrado = true;
                }
            }
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("ReqNoFuncional"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(reqNoFun.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(reqNoFun.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(reqNoFun.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(reqNoFun.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            ArrayList<Participante> autores = reqNoFun.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }

            ArrayList<Participante> fuentes = reqNoFun.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }

            // The requirement's text is written under the tag texto.
            Element elemDescripcion = document.createElement("texto");
            org.w3c.dom.Text textDescripcion = document.createTextNode(reqNoFun.getTexto());
            elemDescripcion.appendChild(textDescripcion);
            elemObjeto.appendChild(elemDescripcion);

            Element elemImportancia = document.createElement("importancia");
            org.w3c.dom.Text textImportancia = document.createTextNode(reqNoFun.getImportancia());
            elemImportancia.appendChild(textImportancia);
            elemObjeto.appendChild(elemImportancia);

            Element elemUrgencia = document.createElement("urgencia");
            org.w3c.dom.Text textUrgencia = document.createTextNode(reqNoFun.getUrgencia());
            elemUrgencia.appendChild(textUrgencia);
            elemObjeto.appendChild(elemUrgencia);

            Element elemEstadoDesarrollo = document.createElement("estadoDesarrollo");
            org.w3c.dom.Text textEstadoDesarrollo = document.createTextNode(reqNoFun.getEstadoDesarrollo());
            elemEstadoDesarrollo.appendChild(textEstadoDesarrollo);
            elemObjeto.appendChild(elemEstadoDesarrollo);

            Element elemEstabilidad = document.createElement("estabilidad");
            org.w3c.dom.Text textEstabilidad = document.createTextNode(reqNoFun.getEstabilidad());
            elemEstabilidad.appendChild(textEstabilidad);
            elemObjeto.appendChild(elemEstabilidad);

            ArrayList<ElementosTrazas> destino = reqNoFun.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }

            ArrayList<ElementosTrazas> origen = reqNoFun.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }

            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(reqNoFun.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque para Requisito no funcional
        //bloque para Matriz de Trazabilidad
        if (nodo.getUserObject().toString().contains("TRM-"))
        {
            // Matrices export only their header fields and comment; the row and column contents
            // are not written.
            ArrayList<MatrizRastreabilidad> matrizRastreabilidad = this.getMatrizRastreabilidad();
            String id = utilidades.getIdentificadorNodo(nodo);
            MatrizRastreabilidad matrizRas = new MatrizRastreabilidad();
            boolean encontrado = false;
            for (int i = 0; !encontrado && i < matrizRastreabilidad.size(); i++)
            {
                if (id.equals(matrizRastreabilidad.get(i).getIdentificacion()))
                {
                    matrizRas = matrizRastreabilidad.get(i);
                    encontrado = true;
                }
            }
            // A missing matrix yields an Objeto built from the empty MatrizRastreabilidad created
            // above.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("MatrizRastreabilidad"));
            elemObjeto.appendChild(tipo);

            Element identificacion = document.createElement("identificacion");
            org.w3c.dom.Text textIdentificacion = document.createTextNode(matrizRas.getIdentificacion());
            identificacion.appendChild(textIdentificacion);
            elemObjeto.appendChild(identificacion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(matrizRas.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            Element version = document.createElement("version");
            org.w3c.dom.Text textVersion = document.createTextNode(matrizRas.getVersion());
            version.appendChild(textVersion);
            elemObjeto.appendChild(version);

            Element fecha = document.createElement("fecha");
            String cadFecha = this.formatearFecha(matrizRas.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            ArrayList<Participante> autores = matrizRas.getAutores();
            for (int j = 0; j < autores.size(); j++)
            {
                Element elemAutores = document.createElement("Autor");
                Element elemIdentificacionAutor = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionAutor = document.createTextNode(autores.get(j).getNombre());
                elemIdentificacionAutor.appendChild(textIdentificacionAutor);
                elemAutores.appendChild(elemIdentificacionAutor);
                elemObjeto.appendChild(elemAutores);
            }
            ArrayList<Participante> fuentes = matrizRas.getFuentes();
            for (int j = 0; j < fuentes.size(); j++)
            {
                Element elemFuentes = document.createElement("Fuente");
                Element elemIdentificacionFuente = document.createElement("nombre");
                org.w3c.dom.Text textIdentificacionFuente = document.createTextNode(fuentes.get(j).getNombre());
                elemIdentificacionFuente.appendChild(textIdentificacionFuente);
                elemFuentes.appendChild(elemIdentificacionFuente);
                elemObjeto.appendChild(elemFuentes);
            }
            // The comment directly follows the sources for matrices.
            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(matrizRas.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque para Matriz de Trazabilidad

        //se vuelca el documento al resultado y también a la consola
        Source source = new DOMSource(document);
        // The whole document, not just the new Objeto, is serialized on every call: once to the
        // caller's result and once to standard output.
        Result console = new StreamResult(System.out);
        try
        {
            // A default Transformer copies the tree without changes.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.transform(source, result);
            // The console copy is written second, so a failure while writing the caller's result
            // skips it.
            transformer.transform(source, console);
        } catch (Exception e)
        {
            // Any failure in building the transformer or in either transform is printed, and the
            // method returns normally.
            System.out.println(e);
        }
    }



	
	/**
	 * FORMATEAR FECHA
	 */
	public String formatearFecha(Date f){
		// A new formatter is made on each call. The pattern gives day/month/year with two digits
		// for day and month and four for the year.
		SimpleDateFormat formatearFecha = new SimpleDateFormat("dd/MM/yyyy");
		// Needs a Date value; every caller passes a model getter's result straight in.
		return formatearFecha.format(f);
	}
	
	/**
	 * MÉTODOS BD
	 */
	
	public static List getCasoUsoBD(String identificador){
		// Static lookup that returns every stored use case with the identifier as a raw list; an
		// empty list means there is none. No transaction is opened because it only reads.
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		// Results are read before the manager closes, so the returned list is already filled.
		List lista = em.createQuery("SELECT cu FROM CasoUso cu WHERE cu.identificacion = :identificador").setParameter("identificador", identificador).getResultList();
		em.close();
		emf.close();
		return lista;
	}
	
	public void persist(Object object) {
	    // Generic insert used for use cases, steps and exceptions. Each call builds a new factory,
	    // persists the object inside its own transaction and commits.
	    EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
	    	// The object becomes managed only inside this call; once the manager closes, later
	    	// changes to it are not written automatically.
	    	em.persist(object);
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	// A failure is printed and rolled back, not rethrown, so callers such as addCasoUso
	    	// see no error.
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    	emf.close();
	    }
	}
	
	/**
	 * Writes to or deletes a stored use case. Choice 1 loads the row and copies a fixed set of
	 * fields onto it, which are written at commit; choice 2 finds the row by identifier and
	 * deletes it. Any other value commits an empty transaction. Failures, including a missing row,
	 * are printed and rolled back.
	 */
	public void refreshRemoveCasoUso(int eleccion, CasoUso casoUso){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
	    	// modifyCasoUso passes 1; removeCasoUso passes 2.
	    	if (eleccion == 1) {
	    		// em.find uses the identifier as the primary key of CasoUso and returns null when
	    		// no row has it; the next line then throws, and the catch below rolls back.
	    		CasoUso cu = em.find(CasoUso.class, casoUso.getIdentificacion());
	    		// Name, authors, sources and trace links are not among the fields copied to the
	    		// row.
	    		cu.setVersion(casoUso.getVersion());
	    		cu.setFecha(casoUso.getFecha());
	    		cu.setEventoActivacion(casoUso.getEventoActivacion());
	    		cu.setEsAbstracto(casoUso.getEsAbstracto());
	    		cu.setVeces(casoUso.getVeces());
	    		cu.setUnidad(casoUso.getUnidad());
	    		cu.setPrecondicion(casoUso.getPrecondicion());
	    		cu.setPostcondicion(casoUso.getPostcondicion());
	    		cu.setImportancia(casoUso.getImportancia());
	    		cu.setEstadoDesarrollo(casoUso.getEstadoDesarrollo());
	    		cu.setUrgencia(casoUso.getUrgencia());
	    		cu.setEstabilidad(casoUso.getEstabilidad());
	    		cu.setComentario(casoUso.getComentario());
	    	} else if (eleccion == 2) {
	    		// Deletion finds the row by query rather than by key, so getSingleResult throws
	    		// when zero or several rows match and the catch rolls back.
	    		Query q = em.createQuery("SELECT cu FROM CasoUso cu WHERE cu.identificacion = :identificacion");
	    		q.setParameter("identificacion", casoUso.getIdentificacion());
	    		// The loaded use case is managed by this manager, as em.remove needs.
	    		CasoUso cu = (CasoUso) q.getSingleResult();
	    		em.remove(cu);
	    	}
	    	// Changes made to managed entities above are written to the database here.
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	// Printed and not rethrown, so callers continue after a failed update or delete.
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    	emf.close();
	    }
	}
	
	/**
	 * Writes to or deletes a stored step. Steps are found by their own identifier together with
	 * the identifier read from paso.getMCasoUso, so that link must be set on the argument. Choice
	 * 1 copies fields onto the stored row; choice 2 deletes it.
	 */
	public void refreshRemoveCasoUsoPaso(int eleccion, Paso paso){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
	    	// modifyCasoUso_Paso passes 1; removeCasoUso_Paso passes 2.
	    	if (eleccion == 1) {
	    		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.identificacion = :identificacion AND p.mCasoUso.identificacion = :casoUso");
	    		q.setParameter("identificacion", paso.getIdentificacion());
	    		// The use case identifier is required because step identifiers repeat across use
	    		// cases.
	    		q.setParameter("casoUso", paso.getMCasoUso().getIdentificacion());
	    		// idTabla is the step's numeric primary key, taken from the single row the query
	    		// found.
	    		int idTabla = ((Paso) q.getSingleResult()).getIdTabla();
	    		// Reloads the same row by its key; changes to p are written at commit.
	    		Paso p = em.find(Paso.class, idTabla);
	    		p.setEsCondicional(paso.getEsCondicional());
	    		p.setCondicion(paso.getCondicion());
	    		p.setAccionSistema(paso.getAccionSistema());
	    		p.setAccionActor(paso.getAccionActor());
	    		p.setInclusionExtension(paso.getInclusionExtension());
	    		p.setActor(paso.getActor());
	    		p.setCasoUso(paso.getCasoUso());
	    		p.setDescripcionAccion(paso.getDescripcionAccion());
	    		p.setValorRendimiento(paso.getValorRendimiento());
	    		p.setUnidadRendimiento(paso.getUnidadRendimiento());
	    		p.setComentario(paso.getComentario());
	    		// The step's exception collection is replaced by the argument's as well.
	    		p.setExcepcion(paso.getExcepcion());
	    		p.setMCasoUso(paso.getMCasoUso());
	    		p.setNombre(paso.getNombre());
	    	} else if (eleccion == 2) {
	    		// Same two-identifier query as choice 1, used here to find the row to delete.
	    		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.identificacion = :identificacion AND p.mCasoUso.identificacion = :casoUso");
	    		q.setParameter("identificacion", paso.getIdentificacion());
	    		q.setParameter("casoUso", paso.getMCasoUso().getIdentificacion());
	    		// getSingleResult throws when no row matches, which the catch below rolls back.
	    		Paso p = (Paso) q.getSingleResult();
	    		em.remove(p);
	    	}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    	emf.close();
	    }
	}
	
	/**
	 * Writes to or deletes a stored exception. The row is found from the exception's own
	 * identifier plus the step and use case identifiers read through its mPaso link, so that link
	 * and the step's mCasoUso must be set. Choice 1 copies fields onto the row; choice 2 deletes
	 * it.
	 */
	public void refreshRemoveCasoUsoExcepcion(int eleccion, Excepcion excepcion){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
	    	if (eleccion == 1) {
	    		Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.identificacion = :identificacion AND e.mPaso.identificacion = :paso AND e.mPaso.mCasoUso.identificacion = :casoUso");
	    		q.setParameter("identificacion", excepcion.getIdentificacion());
	    		// Reads the step identifier from the argument's mPaso link.
	    		q.setParameter("paso", excepcion.getMPaso().getIdentificacion());
	    		q.setParameter("casoUso", excepcion.getMPaso().getMCasoUso().getIdentificacion());
	    		// idTabla is the exception's numeric primary key, used to reload the same row.
	    		int idTabla = ((Excepcion) q.getSingleResult()).getIdTabla();
	    		Excepcion e = em.find(Excepcion.class, idTabla);
	    		e.setCondicion(excepcion.getCondicion());
	    		e.setTerminacion(excepcion.getTerminacion());
	    		e.setAccionSistema(excepcion.getAccionSistema());
	    		e.setAccionActor(excepcion.getAccionActor());
	    		e.setInclusionExtension(excepcion.getInclusionExtension());
	    		e.setActor(excepcion.getActor());
	    		e.setCasoUso(excepcion.getCasoUso());
	    		e.setDescripcionAccion(excepcion.getDescripcionAccion());
	    		e.setValorRendimiento(excepcion.getValorRendimiento());
	    		e.setUnidadRendimiento(excepcion.getUnidadRendimiento());
	    		e.setComentario(excepcion.getComentario());
	    		// The exception can be moved to another step by the mPaso link on the argument.
	    		e.setMPaso(excepcion.getMPaso());
	    		e.setNombre(excepcion.getNombre());
	    	} else if (eleccion == 2) {
	    		// The same three-identifier query finds the row to delete.
	    		Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.identificacion = :identificacion AND e.mPaso.identificacion = :paso AND e.mPaso.mCasoUso.identificacion = :casoUso");
	    		q.setParameter("identificacion", excepcion.getIdentificacion());
	    		q.setParameter("paso", excepcion.getMPaso().getIdentificacion());
	    		q.setParameter("casoUso", excepcion.getMPaso().getMCasoUso().getIdentificacion());
	    		Excepcion e = (Excepcion) q.getSingleResult();
	    		em.remove(e);
	    	}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    	emf.close();
	    }
	}
	
	/**
	 * Cuando se elimina un actor de un requisito, se ejecutará
	 * este método si existen pasos que utilicen a ese actor.
	 * @param identificador
	 */
	public void eliminarActorPasos(String identificador){
		// Turns every stored step whose actor flag is set and whose actor label equals the given
		// "name [identifier]" into a system action, then clears the actor and rebuilds the step
		// name. For example a conditional step with condition C and action A is renamed "Si C, el
		// sistema A " with a trailing space.
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
    		// Matches the label exactly, so a step that recorded a different spelling of the
    		// actor's name is not changed.
    		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.accionActor = '1' AND p.actor = :identificador");
    		q.setParameter("identificador", identificador);
    		List<Paso> pasos = q.getResultList();
    		for (int i = 0; i < pasos.size(); i++){
    			int idTabla = pasos.get(i).getIdTabla();
    			// Changes to the managed step are written when the transaction commits; no merge
    			// call is needed.
    			Paso p = em.find(Paso.class, idTabla);
    			// The two action flags are switched together, so the step ends up as a system
    			// action.
    			p.setAccionActor(false);
    			p.setAccionSistema(true);
    			p.setActor("");
				// The name is rebuilt from scratch: the condition prefix first, and only for
				// conditional steps.
				p.setNombre("");
				// A non-conditional step with action A is renamed "el sistema A ".
				if (p.getEsCondicional() == true) {
    				p.setNombre("Si " + p.getCondicion() + ", ");
    			}
				p.setNombre(p.getNombre() + "el sistema " + p.getDescripcionAccion() + " ");
    		}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    	emf.close();
	    }
	}
	
	/**
	 * Cuando se elimina un CU de un requisito, se ejecutará
	 * este método si existen pasos que hagan inclusiones de ese CU.
	 * @param identificador
	 */
	public void eliminarCUPasos(String identificador){
		// Same rewrite for steps that include the removed use case: the inclusion flag is cleared,
		// the step becomes a system action, its actor is cleared and its name is rebuilt.
		// removeCasoUso calls it with the use case's "name [identifier]" label.
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
    		// Matches steps whose inclusion flag is set and whose casoUso label equals the given
    		// one.
    		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.inclusionExtension = '1' AND p.casoUso = :identificador");
    		q.setParameter("identificador", identificador);
    		List<Paso> pasos = q.getResultList();
    		for (int i = 0; i < pasos.size(); i++){
    			int idTabla = pasos.get(i).getIdTabla();
    			Paso p = em.find(Paso.class, idTabla);
    			// Only the inclusion flag is cleared; accionActor keeps its stored value.
    			p.setInclusionExtension(false);
    			p.setAccionSistema(true);
    			p.setActor("");
				p.setNombre("");
				if (p.getEsCondicional() == true) {
    				p.setNombre("Si " + p.getCondicion() + ", ");
    			}
				p.setNombre(p.getNombre() + "el sistema " + p.getDescripcionAccion() + " ");
    		}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    	emf.close();
	    }
	}
	
	/**
	 * Cuando se elimina un actor de un requisito, se ejecutará
	 * este método si existen excepciones que utilicen a ese actor.
	 * @param identificador
	 */
	public void eliminarActorExcepciones(String identificador){
		// Rewrites stored exceptions whose actor is the removed actor into system actions. Unlike
		// steps, the new name always starts with "Si" and the condition, without checking any
		// flag: condition C and action A give "Si C, el sistema A ".
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
    		// Matches exceptions whose actor flag is set and whose actor label equals the given
    		// one.
    		Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.accionActor = '1' AND e.actor = :identificador");
    		q.setParameter("identificador", identificador);
    		List<Excepcion> excepcion = q.getResultList();
    		for (int i = 0; i < excepcion.size(); i++){
    			int idTabla = excepcion.get(i).getIdTabla();
    			Excepcion exc = em.find(Excepcion.class, idTabla);
    			exc.setAccionActor(false);
    			exc.setAccionSistema(true);
    			exc.setActor("");
				exc.setNombre("");
				// The first setNombre call is overwritten at once by this one.
				exc.setNombre("Si " + exc.getCondicion() + ", " + "el sistema " + exc.getDescripcionAccion() + " ");

    		}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    	emf.close();
	    }
	}
	
	/**
	 * Cuando se elimina un CU de un requisito, se ejecutará
	 * este método si existen excepciones que tengan inclusiones de ese CU.
	 * @param identificador
	 */
	public void eliminarCUExcepciones(String identificador){
		// Rewrites stored exceptions that include the removed use case: the inclusion flag is
		// cleared, the exception becomes a system action, its actor is cleared and its name is
		// rebuilt as for actor removal.
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
    		// Matches exceptions whose inclusion flag is set and whose casoUso label equals the
    		// given one.
    		Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.inclusionExtension = '1' AND e.casoUso = :identificador");
    		q.setParameter("identificador", identificador);
    		List<Excepcion> excepcion = q.getResultList();
    		for (int i = 0; i < excepcion.size(); i++){
    			int idTabla = excepcion.get(i).getIdTabla();
    			Excepcion exc = em.find(Excepcion.class, idTabla);
    			// Only the inclusion flag is cleared; accionActor keeps its stored value.
    			exc.setInclusionExtension(false);
    			exc.setAccionSistema(true);
    			exc.setActor("");
				exc.setNombre("");
				// Built with the same "Si" condition prefix as in eliminarActorExcepciones.
				exc.setNombre("Si " + exc.getCondicion() + ", " + "el sistema " + exc.getDescripcionAccion() + " ");
    		}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    	emf.close();
	    }
	}
	
}
