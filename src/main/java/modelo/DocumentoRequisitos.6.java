package modelo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Modela el Documento de Requisitos. Hereda de la clase Observable para
 * implementar el patrón Observer.
 */
public class DocumentoRequisitos extends Observable {
	
	/**
	 * FORMATEAR FECHA
	 */
	public String formatearFecha(Date f){
		// The pattern gives a two-digit day and month and a four-digit year, separated by slashes.
		SimpleDateFormat formatearFecha = new SimpleDateFormat("dd/MM/yyyy");
		String cadenaFecha = formatearFecha.format(f);
		return cadenaFecha;
	}
	
	/**
	 * MÉTODOS BD
	 */
	
	public static List getCasoUsoBD(String identificador){
		// "AZETA_REMPU" must match the persistence unit name declared for JPA. The same name is
		// used by every method in this class.
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
		// Returns every CasoUso with that identificacion. The list is empty when there is none.
		List lista = emf.createEntityManager().createQuery("SELECT cu FROM CasoUso cu WHERE cu.identificacion = :identificador").setParameter("identificador", identificador).getResultList();
		return lista;
	}
	
	/**
	 * Stores object in its own transaction, using a new EntityManager that is always closed.
	 */
	public void persist(Object object) {
	    EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
	    	em.persist(object);
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	// Failures are printed and rolled back, not rethrown. The caller gets no sign that
	    	// nothing was saved.
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    }
	}
	
	/**
	 * Updates or deletes a stored use case using the values held by casoUso.
	 */
	public void refreshRemoveCasoUso(int eleccion, CasoUso casoUso){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
	    	// An eleccion of 1 copies the fields onto the stored entity, and 2 deletes it. Any
	    	// other value commits an empty transaction.
	    	if (eleccion == 1) {
	    		// Here identificacion is used as the primary key. If nothing is found, find
	    		// returns null, the first setter throws, and the catch rolls back.
	    		CasoUso cu = em.find(CasoUso.class, casoUso.getIdentificacion());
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
	    		// Only the fields listed here are copied. identificacion is not copied, because it
	    		// is the lookup key.
	    		cu.setComentario(casoUso.getComentario());
	    	} else if (eleccion == 2) {
	    		Query q = em.createQuery("SELECT cu FROM CasoUso cu WHERE cu.identificacion = :identificacion");
	    		q.setParameter("identificacion", casoUso.getIdentificacion());
	    		CasoUso cu = (CasoUso) q.getSingleResult();
	    		em.remove(cu);
	    	}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    }
	}
	
	/**
	 * Updates or deletes a stored step. paso.getMCasoUso() must be non-null, because its
	 * identificacion is part of the lookup.
	 */
	public void refreshRemoveCasoUsoPaso(int eleccion, Paso paso){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
	    	if (eleccion == 1) {
	    		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.identificacion = :identificacion AND p.mCasoUso.identificacion = :casoUso");
	    		q.setParameter("identificacion", paso.getIdentificacion());
	    		q.setParameter("casoUso", paso.getMCasoUso().getIdentificacion());
	    		// A step's identificacion is matched together with its use case's identificacion,
	    		// so it is only unique within that use case. The query resolves the pair to
	    		// idTabla, and idTabla is the key passed to find. If no row or more than one row
	    		// matches, getSingleResult throws, and the transaction is rolled back.
	    		int idTabla = ((Paso) q.getSingleResult()).getIdTabla();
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
	    		p.setExcepcion(paso.getExcepcion());
	    		// Setting mCasoUso from the argument can reassign the step to another use case. It
	    		// also changes the key pair used by later lookups.
	    		p.setMCasoUso(paso.getMCasoUso());
	    		p.setNombre(paso.getNombre());
	    	} else if (eleccion == 2) {
	    		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.identificacion = :identificacion AND p.mCasoUso.identificacion = :casoUso");
	    		q.setParameter("identificacion", paso.getIdentificacion());
	    		q.setParameter("casoUso", paso.getMCasoUso().getIdentificacion());
	    		Paso p = (Paso) q.getSingleResult();
	    		em.remove(p);
	    	}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    }
	}
	
	/**
	 * Updates or deletes a stored exception. Both excepcion.getMPaso() and its use case must be
	 * non-null.
	 */
	public void refreshRemoveCasoUsoExcepcion(int eleccion, Excepcion excepcion){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
	    	if (eleccion == 1) {
	    		Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.identificacion = :identificacion AND e.mPaso.identificacion = :paso AND e.mPaso.mCasoUso.identificacion = :casoUso");
	    		q.setParameter("identificacion", excepcion.getIdentificacion());
	    		q.setParameter("paso", excepcion.getMPaso().getIdentificacion());
	    		q.setParameter("casoUso", excepcion.getMPaso().getMCasoUso().getIdentificacion());
	    		// This uses the same lookup as for steps, one level deeper. An exception is
	    		// located by its own identificacion, its step's identificacion and that step's use
	    		// case identificacion.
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
	    		e.setMPaso(excepcion.getMPaso());
	    		e.setNombre(excepcion.getNombre());
	    	} else if (eleccion == 2) {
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
	    }
	}
	
	/**
	 * Cuando se elimina un actor de un requisito, se ejecutará
	 * este método si existen pasos que utilicen a ese actor.
	 * @param identificador
	 */
	public void eliminarActorPasos(String identificador){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
    		// Only steps whose accionActor flag is set, tested against the literal '1', and whose
    		// actor equals identificador are changed. An empty result commits with no changes.
    		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.accionActor = '1' AND p.actor = :identificador");
    		q.setParameter("identificador", identificador);
    		List<Paso> pasos = (List<Paso>) q.getResultList();
    		for (int i = 0; i < pasos.size(); i++){
    			int idTabla = pasos.get(i).getIdTabla();
    			// Query results are already managed by this EntityManager, so find returns the
    			// same instance. The changes below are written at commit without calling merge.
    			Paso p = em.find(Paso.class, idTabla);
    			p.setAccionActor(false);
    			p.setAccionSistema(true);
    			p.setActor("");
				p.setNombre("");
				if (p.getEsCondicional() == true) {
    				p.setNombre("Si " + p.getCondicion() + ", ");
    			}
				// The name is rebuilt from scratch. With condition "x > 0" and description "valida
				// datos" it becomes "Si x > 0, el sistema valida datos ". Without a condition it
				// becomes "el sistema valida datos ". Either way it ends in a trailing space.
				p.setNombre(p.getNombre() + "el sistema " + p.getDescripcionAccion() + " ");
    		}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    }
	}
	
	/**
	 * Cuando se elimina un CU de un requisito, se ejecutará
	 * este método si existen pasos que hagan inclusiones de ese CU.
	 * @param identificador
	 */
	public void eliminarCUPasos(String identificador){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
    		// Matches steps whose inclusionExtension flag is set and that point to the use case
    		// identificador.
    		Query q = em.createQuery("SELECT p FROM Paso p WHERE p.inclusionExtension = '1' AND p.casoUso = :identificador");
    		q.setParameter("identificador", identificador);
    		List<Paso> pasos = (List<Paso>) q.getResultList();
    		for (int i = 0; i < pasos.size(); i++){
    			int idTabla = pasos.get(i).getIdTabla();
    			Paso p = em.find(Paso.class, idTabla);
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
	    }
	}
	
	/**
	 * Cuando se elimina un actor de un requisito, se ejecutará
	 * este método si existen excepciones que utilicen a ese actor.
	 * @param identificador
	 */
	public void eliminarActorExcepciones(String identificador){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
    		Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.accionActor = '1' AND e.actor = :identificador");
    		q.setParameter("identificador", identificador);
    		List<Excepcion> excepcion = (List<Excepcion>) q.getResultList();
    		for (int i = 0; i < excepcion.size(); i++){
    			int idTabla = excepcion.get(i).getIdTabla();
    			Excepcion exc = em.find(Excepcion.class, idTabla);
    			exc.setAccionActor(false);
    			exc.setAccionSistema(true);
    			exc.setActor("");
				exc.setNombre("");
				// Exceptions always receive the "Si ..., " prefix, because no esCondicional check
				// is made here.
				exc.setNombre("Si " + exc.getCondicion() + ", " + "el sistema " + exc.getDescripcionAccion() + " ");

    		}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    }
	}
	
	/**
	 * Cuando se elimina un CU de un requisito, se ejecutará
	 * este método si existen excepciones que tengan inclusiones de ese CU.
	 * @param identificador
	 */
	public void eliminarCUExcepciones(String identificador){
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
	    EntityManager em = emf.createEntityManager();
	    em.getTransaction().begin();
	    try {
    		Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.inclusionExtension = '1' AND e.casoUso = :identificador");
    		q.setParameter("identificador", identificador);
    		List<Excepcion> excepcion = (List<Excepcion>) q.getResultList();
    		for (int i = 0; i < excepcion.size(); i++){
    			int idTabla = excepcion.get(i).getIdTabla();
    			Excepcion exc = em.find(Excepcion.class, idTabla);
    			exc.setInclusionExtension(false);
    			exc.setAccionSistema(true);
    			exc.setActor("");
				exc.setNombre("");
				exc.setNombre("Si " + exc.getCondicion() + ", " + "el sistema " + exc.getDescripcionAccion() + " ");
    		}
	    	em.getTransaction().commit();  
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	em.getTransaction().rollback();
	    } finally {
	    	em.close();
	    }
	}
	
}
