package modelo;

import controlador.Utilidades;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Observable model of the requirements document. Every add, remove and modify below calls
 * setChanged() before notifyObservers(), because java.util.Observable ignores notifyObservers()
 * unless the object has been marked changed first.
 */
public class DocumentoRequisitos extends Observable {
	/**
	 * Holds the use cases and the functional, non-functional, information and restriction
	 * requirements that the methods below work on.
	 */
	Utilidades utilidades = new Utilidades();

	// Estructura de Datos
	private ElementosTrazas mElementosTrazas = new ElementosTrazas();
	private ArrayList<Participante> mParticipante = new ArrayList<Participante>();
	private ArrayList<Apendice> mApendice = new ArrayList<Apendice>();
	private ArrayList<Seccion> mSeccion = new ArrayList<Seccion>();
	private ArrayList<Organizacion> mOrganizacion = new ArrayList<Organizacion>();
	private ArrayList<MatrizRastreabilidad> mMatrizRastreabilidad = new ArrayList<MatrizRastreabilidad>();

	/*----------------------*
	 * ACCESO A LOS DATOS *
	 *----------------------*/

	public ArrayList<Apendice> getApendice() {
		return mApendice;
	}

	public void setApendice(ArrayList<Apendice> val) {
		mApendice = val;
	}

	public ElementosTrazas getElementosTrazas() {
		return mElementosTrazas;
	}

	public void setElementosTrazas(ElementosTrazas val) {
		mElementosTrazas = val;
	}

	public ArrayList<MatrizRastreabilidad> getMatrizRastreabilidad() {
		return mMatrizRastreabilidad;
	}

	public void setMatrizRastreabilidad(ArrayList<MatrizRastreabilidad> val) {
		mMatrizRastreabilidad = val;
	}

	public ArrayList<Organizacion> getOrganizacion() {
		return mOrganizacion;
	}

	public void setOrganizacion(ArrayList<Organizacion> val) {
		mOrganizacion = val;
	}

	public ArrayList<Participante> getParticipante() {
		return mParticipante;
	}

	public void setParticipante(ArrayList<Participante> val) {
		mParticipante = val;
	}

	public ArrayList<Seccion> getSeccion() {
		return mSeccion;
	}

	public void setSeccion(ArrayList<Seccion> val) {
		mSeccion = val;
	}

	/*----------------------*
	 * ADMINISTRACION DE DATOS *
	 *----------------------*/
	public ArrayList<CasoUso> getCasosUso() {
		return getElementosTrazas().getCasoUso();
	}

	/**
	 * Lookup is a linear scan that stops at the first use case with an equal identifier. When
	 * there is no match, a new empty CasoUso is returned instead of null.
	 */
	public CasoUso getCasoUso(String ident) {
		boolean encontrado = false;
		CasoUso cu = new CasoUso();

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
	 * Each call builds its own factory from the "AZETA_REMPU" unit.
	 */
	public Paso getPaso(String identCasoUso, String identPaso) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();

		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.identificacion = :identPaso"
				+ " AND p.mCasoUso.identificacion = :identCasoUso");
		q.setParameter("identPaso", identPaso);
		q.setParameter("identCasoUso", identCasoUso);
		Paso p = (Paso) q.getSingleResult();

		return p;
	}

	/**
	 * An exception is matched by its own identifier, its step's identifier and the use case's
	 * identifier. getSingleResult throws if there is not exactly one match.
	 */
	public Excepcion getExcepcion(String identCasoUso, String identPaso, String identExcepcion) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();

		Query q = em.createQuery(
				"SELECT e FROM Excepcion e WHERE e.identificacion = :identExcepcion AND e.mPaso.identificacion = :identPaso AND e.mPaso.mCasoUso.identificacion = :identCasoUso");
		q.setParameter("identExcepcion", identExcepcion);
		q.setParameter("identPaso", identPaso);
		q.setParameter("identCasoUso", identCasoUso);
		Excepcion e = (Excepcion) q.getSingleResult();

		return e;
	}
	
	/*----------------------*
	 * ACCESO A Trazas *
	 *----------------------*/

	public void addCasoUso(CasoUso casoUso) {
		getElementosTrazas().getCasoUso().add(casoUso);
		persist(casoUso);
		setChanged();
		notifyObservers();
	}

	/**
	 * The order matters. First each stored step of the use case is passed through
	 * removeCasoUso_Paso, which deletes that step's exceptions. Then the label-based clean-ups
	 * run, then the trace is updated, and last the use case is dropped from the in-memory list. A
	 * failed step query is rolled back and printed, and the removal goes on.
	 */
	public void removeCasoUso(String identificador) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		try {
			Query q = em.createQuery("SELECT p FROM Paso p WHERE p.mCasoUso.identificacion = :identificador");
			q.setParameter("identificador", identificador);
			List<Paso> listaPasos = q.getResultList();

			for (int i = 0; i < listaPasos.size(); i++) {
				removeCasoUso_Paso(identificador, listaPasos.get(i).getIdentificacion());
			}

		} catch (Exception e) {
			e.printStackTrace();
			em.getTransaction().rollback();
		} finally {
			em.close();
		}

		CasoUso mCU = getCasoUso(identificador);
		// The label joins the name and the identifier. For example, name "Login" and identifier
		// "CU-01" give "Login [CU-01]".
		eliminarCUPasos(mCU.getNombre() + " [" + mCU.getIdentificacion() + "]");
		eliminarCUExcepciones(mCU.getNombre() + " [" + mCU.getIdentificacion() + "]");

		CasoUso cu = getCasoUso(identificador);

		// elimina de Traza
		refreshRemoveCasoUso(2, cu);

		// elimina de Modelo
		getElementosTrazas().getCasoUso().remove(cu);

		setChanged();
		notifyObservers();
	}

	/**
	 * Copies the editable fields onto the first stored use case with the same identifier. The
	 * identifier and the name are not copied. When no use case matches, the list is unchanged, but
	 * the trace refresh and the notification still run.
	 */
	public void modifyCasoUso(CasoUso casoUso) {
		boolean encontrado = false;
		String ident = casoUso.getIdentificacion();
		ArrayList<CasoUso> casosUso = getCasosUso();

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
	 * The step is persisted only. It is not added to any in-memory list here.
	 */
	public void addCasoUso_Paso(Paso paso) {
		persist(paso);
		setChanged();
		notifyObservers();
	}

	/**
	 * Only the step's exceptions are deleted from the database here, in their own committed
	 * transaction. After that the step is read again through getPaso and handed to the trace. If
	 * the query or a delete fails, the transaction is rolled back and the stack trace printed, but
	 * the trace update and the notification still run.
	 */
	public void removeCasoUso_Paso(String identCasoUso, String identPaso) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		// 1: elimina las excepciones
		try {
			Query q = em.createQuery(
					"SELECT e FROM Excepcion e WHERE e.mPaso.identificacion = :identPaso AND e.mPaso.mCasoUso.identificacion = :identCasoUso");
			q.setParameter("identPaso", identPaso);
			q.setParameter("identCasoUso", identCasoUso);
			List<Excepcion> listaExc = q.getResultList();

			for (int i = 0; i < listaExc.size(); i++)
				em.remove(listaExc.get(i));

			em.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			em.getTransaction().rollback();
		}
		finally {
			em.close();
		}

		Paso p = getPaso(identCasoUso, identPaso);
		// 2: elimina de Traza
		refreshRemoveCasoUsoPaso(2, p);

		setChanged();
		notifyObservers();
	}

	/**
	 * Nothing is written to the database here. The change is only passed on to the trace.
	 */
	public void modifyCasoUso_Paso(Paso paso) {
		// propaga a la Traza
		refreshRemoveCasoUsoPaso(1, paso);

		setChanged();
		notifyObservers();
	}

	/**
	 * The exception is persisted only. It is not added to any in-memory list here.
	 */
	public void addCasoUso_Excepcion(Excepcion excepcion) {
		// 1: persiste excepcion
		persist(excepcion);

		setChanged();
		notifyObservers();
	}

	/**
	 * Nothing is deleted from the database here. The exception is fetched, so a missing one makes
	 * getExcepcion throw before the trace is touched, and then it is passed to the trace.
	 */
	public void removeCasoUso_Excepcion(String identCasoUso, String identPaso, String identExcepcion) {
		Excepcion e = getExcepcion(identCasoUso, identPaso, identExcepcion);
		// elimina de Traza

		refreshRemoveCasoUsoExcepcion(2, e);

		setChanged();
		notifyObservers();
	}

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
		return getElementosTrazas().getRequisitoFuncional();
	}

	/**
	 * Requirements live only in the in-memory lists. Unlike use cases, nothing is persisted when
	 * they are added, removed or modified.
	 */
	public void addReqFuncional(RequisitoFuncional reqFuncional) {
		getElementosTrazas().getRequisitoFuncional().add(reqFuncional);
		setChanged();
		notifyObservers();
	}

	/**
	 * Only the first requirement with an equal identifier is removed. Removing inside the loop is
	 * safe from skipping because the loop ends as soon as a match is found. An unknown identifier
	 * leaves the list unchanged, but observers are still notified.
	 */
	public void removeReqFuncional(String identificador) {
		boolean encontrado = false;
		ArrayList<RequisitoFuncional> reqFuncionales = getElementosTrazas().getRequisitoFuncional();

		for (int i = 0; (!encontrado) && (i < reqFuncionales.size()); i++) {
			if (reqFuncionales.get(i).getIdentificacion().equals(identificador)) {
				getElementosTrazas().getRequisitoFuncional().remove(i);
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/**
	 * The match is made on the identifier, so the setIdentificacion call writes back an equal
	 * value. The fields are copied onto the stored object, not replaced by the argument.
	 */
	public void modifyReqFuncional(RequisitoFuncional requisito) {
		boolean encontrado = false;
		String ident = requisito.getIdentificacion();
		ArrayList<RequisitoFuncional> requisitos = getRequisitosFuncionales();

		for (int i = 0; (!encontrado) && (i < requisitos.size()); i++) {

			if (requisitos.get(i).getIdentificacion().equals(ident)) {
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
		return getElementosTrazas().getRequisitoNoFuncional();
	}

	public void addReqNoFuncional(RequisitoNoFuncional reqNoFuncional) {
		getElementosTrazas().getRequisitoNoFuncional().add(reqNoFuncional);
		setChanged();
		notifyObservers();
	}

	public void removeReqNoFuncional(String identificador) {
		boolean encontrado = false;
		ArrayList<RequisitoNoFuncional> reqNoFuncionales = getElementosTrazas().getRequisitoNoFuncional();

		for (int i = 0; (!encontrado) && (i < reqNoFuncionales.size()); i++) {
			if (reqNoFuncionales.get(i).getIdentificacion().equals(identificador)) {
				getElementosTrazas().getRequisitoNoFuncional().remove(i);
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	public void modifyReqNoFuncional(RequisitoNoFuncional requisito) {
		boolean encontrado = false;
		String ident = requisito.getIdentificacion();
		ArrayList<RequisitoNoFuncional> requisitos = getRequisitosNoFuncionales();

		for (int i = 0; (!encontrado) && (i < requisitos.size()); i++) {

			if (requisitos.get(i).getIdentificacion().equals(ident)) {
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
		return getElementosTrazas().getRequisitoInformacion();
	}

	public void addReqInformacion(RequisitoInformacion reqInformacion) {
		getElementosTrazas().getRequisitoInformacion().add(reqInformacion);
		setChanged();
		notifyObservers();

	}

	public void removeReqInformacion(String identificador) {
		boolean encontrado = false;
		ArrayList<RequisitoInformacion> reqsInformacion = getElementosTrazas().getRequisitoInformacion();

		for (int i = 0; (!encontrado) && (i < reqsInformacion.size()); i++) {
			if (reqsInformacion.get(i).getIdentificacion().equals(identificador)) {
				getElementosTrazas().getRequisitoInformacion().remove(i);
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/**
	 * Information requirements also copy the lifetime values with their time units, and the
	 * maximum and average occurrences.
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

				requisitos.get(i).setConceptoRelevante(requisito.getConceptoRelevante());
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
		return getElementosTrazas().getRequisitoRestriccion();
	}

	public void addReqRestriccion(RequisitoRestriccion reqRestriccion) {
		getElementosTrazas().getRequisitoRestriccion().add(reqRestriccion);
		setChanged();
		notifyObservers();

	}

	public void removeReqRestriccion(String identificador) {
		boolean encontrado = false;
		ArrayList<RequisitoRestriccion> reqsRestriccion = getElementosTrazas().getRequisitoRestriccion();

		for (int i = 0; (!encontrado) && (i < reqsRestriccion.size()); i++) {
			if (reqsRestriccion.get(i).getIdentificacion().equals(identificador)) {
				getElementosTrazas().getRequisitoRestriccion().remove(i);
				encontrado = true;
			}
		}

		setChanged();
		notifyObservers();
	}

	/**
	 * Restriction requirements carry a description where the other requirement kinds carry text.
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

	public void addParticipante(Participante participante) {
		getParticipante().add(participante);
		setChanged();
		notifyObservers();

	}

}
