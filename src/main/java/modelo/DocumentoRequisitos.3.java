package modelo;

import controlador.Utilidades;
import java.util.ArrayList;
import java.util.Observable;
import javax.swing.tree.MutableTreeNode;

/**
 * Observable model of the requirements document. Every add, modify and most remove methods end
 * with setChanged() followed by notifyObservers(), so registered views refresh after each edit.
 */
public class DocumentoRequisitos extends Observable {


	Utilidades utilidades = new Utilidades();
	
	// Métodos para el elemento objetivo
	public ArrayList<Objetivo> getObjetivos() {
		
		return getElementosTrazas().getObjetivo();
		
	}
	
	/**
	 * No duplicate check is made here. The lookups below stop at the first element with a matching
	 * identifier, so a second element with the same identifier is never modified or removed by
	 * them.
	 */
	public void addObjetivo(Objetivo objetivo) {
		
		getElementosTrazas().getObjetivo().add(objetivo);
		
		// setChanged() must come first: Observable only notifies while its changed flag is set,
		// and it clears the flag after notifying.
		setChanged();
		notifyObservers();
		
	}
	
	/**
	 * getObjetivos() holds objectives of every level in one flat list; each objective also keeps
	 * its children in getSubObjetivos(). Removing an objective must take it out of the flat list,
	 * out of its parent's subobjective list, and (for levels 1 and 2) take its descendants out of
	 * the flat list too. nodoSeleccionado is used only to find the parent's identifier.
	 */
	public void removeObjetivo(MutableTreeNode nodoSeleccionado, String identificador) {
		
		ArrayList<Objetivo> objetivosPpal = getObjetivos();
		boolean encontrado = false;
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
				int nivel = objetivo.getNivel();
				// Levels 1 to 3 are handled. Any other level removes only the objective itself
				// from the flat list.
				if(nivel == 3) {
					// Estamos en el nivel 3, por lo que el padre es nivel 2
					String identNodoPadre = utilidades.getIdentificadorNodo(nodoPadre);
					// encontrado2 is never set in this method, so this loop scans the whole list
					// and detaches the objective from every entry whose identifier equals the
					// parent's.
					for(j = 0; !encontrado2 && j < objetivosPpal.size(); j++){
						if(objetivosPpal.get(j).getIdentificacion().equals(identNodoPadre)) {
							getObjetivos().get(j).getSubObjetivos().remove(objetivo);
						}
					}
				} else if(nivel == 2) {
					// Estamos en el nivel 2, por lo que el padre es nivel 1
					for(x = 0; x < objetivo.getSubObjetivos().size(); x++) {
						getObjetivos().remove(objetivo.getSubObjetivos().get(x));
						getObjetivos().get(i).getSubObjetivos().remove(x);
					}
					String identNodoPadre = utilidades.getIdentificadorNodo(nodoPadre);
					for(j = 0; !encontrado2 && j < objetivosPpal.size(); j++){
						if(objetivosPpal.get(j).getIdentificacion().equals(identNodoPadre)) {
							getObjetivos().get(j).getSubObjetivos().remove(objetivo);
						}
					}
				} else if(nivel == 1) {
					
					// Each pass removes index 0 from the subobjective lists, so both loops end
					// once the lists are drained. Grandchildren (level 3) are removed before their
					// level-2 parent.
					while(!objetivo.getSubObjetivos().isEmpty()) {
					
						Objetivo objetivoAux = objetivo.getSubObjetivos().get(0);
					
						while(!objetivoAux.getSubObjetivos().isEmpty()) {
							Objetivo objetivoN3 = objetivoAux.getSubObjetivos().get(0);
							getObjetivos().remove(objetivoN3);
							getObjetivos().get(i).getSubObjetivos().get(0).getSubObjetivos().remove(objetivoN3);
						}
						
						getObjetivos().remove(objetivo.getSubObjetivos().get(0));
						getObjetivos().get(i).getSubObjetivos().remove(0);
					}
				
				}
				// The objective itself is removed last, after its descendants have been taken out
				// of the flat list.
				getObjetivos().remove(i);
				encontrado = true;
				
			}
		} 
		
		setChanged();
		notifyObservers();	
		
		
	}
	
	public void modifyObjetivo(Objetivo objetivo) {
		
		boolean encontrado = false;
		// The identifier is the lookup key and is copied back unchanged, so an element cannot be
		// renamed through this method. Only the first match is updated, and observers are notified
		// even when nothing matches.
		String ident = objetivo.getIdentificacion();
		ArrayList<Objetivo> objetivos = getObjetivos();
		
		for(int i = 0; !encontrado && i < objetivos.size(); i++) {
			if(objetivos.get(i).getIdentificacion().equals(ident)) {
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
		
		return getElementosTrazas().getActor();
		
	}
	
	public void addActor(Actor actor) {
		
		getElementosTrazas().getActor().add(actor);
		
		setChanged();
		notifyObservers();
		
	}
	
	public void removeActor(String identificador) {
		
		boolean encontrado = false;
		ArrayList<Actor> actor = getElementosTrazas().getActor();
		
		for(int i = 0; !encontrado && i < actor.size(); i++) {
			if(actor.get(i).getIdentificacion().equals(identificador)) {
				// Steps and exceptions refer to an actor by the label "nombre [identificacion]",
				// for example "Cliente [ACT-0001]". This label is built from the stored actor
				// before it is removed from the list, because it is no longer reachable
				// afterwards.
				eliminarActorPasos(actor.get(i).getNombre() + " [" + actor.get(i).getIdentificacion() + "]");
				eliminarActorExcepciones(actor.get(i).getNombre() + " [" + actor.get(i).getIdentificacion() + "]");
				getElementosTrazas().getActor().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	public void modifyActor(Actor actor) {
		
		boolean encontrado = false;
		String ident = actor.getIdentificacion();
		ArrayList<Actor> actores = getActores();
		
		for(int i = 0; !encontrado && i < actores.size(); i++) {
			if(actores.get(i).getIdentificacion().equals(ident)) {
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
		
		getOrganizacion().add(organizacion);
		
		setChanged();
		notifyObservers();
		
	}

	
	public void removeOrganizacion(String identificador) {
		
		ArrayList<Organizacion> organizacion = getOrganizacion();
		ArrayList<Participante> participantes = getParticipante();
		boolean encontrado = false;
		int i;
		
		// Participants that point to the removed organization are detached first. The loop stops
		// at the first matching participant.
		for(i = 0; !encontrado && i < participantes.size(); i++) {
			// This checks for null before calling equals, because a participant's organization may
			// be a placeholder without an identifier.
			if(participantes.get(i).getOrganizacion().getIdentificacion() != null && participantes.get(i).getOrganizacion().getIdentificacion().equals(identificador)) {
				// A new empty Organizacion is set instead of null, so the
				// getOrganizacion().getIdentificacion() call above never dereferences null on
				// later removals.
				getParticipante().get(i).setOrganizacion(new Organizacion());
				encontrado = true;
			}
		}
		
		// The flag is reset so the second search runs independently of the first.
		encontrado = false;
		
		for(i = 0; !encontrado && i < organizacion.size(); i++) {
			if(organizacion.get(i).getIdentificacion().equals(identificador)) {
				getOrganizacion().remove(i);
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	public void modifyOrganizacion(Organizacion organizacion) {
		
		boolean encontrado = false;
		String ident = organizacion.getIdentificacion();
		ArrayList<Organizacion> organizaciones = getOrganizacion();
		
		for(int i = 0; !encontrado && i < organizaciones.size(); i++) {
			if(organizaciones.get(i).getIdentificacion().equals(ident)) {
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
		
		getSeccion().add(seccion);
		
		setChanged();
		notifyObservers();
		
	}
	
	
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
	
	
	public void modifySeccion (Seccion seccion) {
		
		boolean encontrado = false;
		String ident = seccion.getIdentificacion();
		ArrayList<Seccion> secciones = getSeccion();
		
		for(int i = 0; !encontrado && i < secciones.size(); i++) {
			if(secciones.get(i).getIdentificacion().equals(ident)) {
				secciones.get(i).setIdentificacion(seccion.getIdentificacion());
				secciones.get(i).setNombre(seccion.getNombre());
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
		
		getApendice().add(apendice);
		
		setChanged();
		notifyObservers();
		
	}
	
	
	public void removeApendice(String identificador) {
		
		boolean encontrado = false;
		ArrayList<Apendice> apendice = getApendice();
		
		for(int i = 0; !encontrado && i < apendice.size(); i++) {
			if(apendice.get(i).getIdentificacion().equals(identificador)) {
				getApendice().remove(i);
				encontrado = true;
			}
		}
		
	}
	
	public void modifyApendice(Apendice apendice) {
		
		boolean encontrado = false;
		String ident = apendice.getIdentificacion();
		ArrayList<Apendice> apendices = getApendice();
		
		for(int i = 0; !encontrado && i < apendices.size(); i++) {
			if(apendices.get(i).getIdentificacion().equals(ident)) {
				apendices.get(i).setIdentificacion(apendice.getIdentificacion());
				apendices.get(i).setNombre(apendice.getNombre());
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
		
		return getElementosTrazas().getParrafo();
		
	}
	
	public void addParrafo(Parrafo parrafo) {
		
		getElementosTrazas().getParrafo().add(parrafo);
		
		setChanged();
		notifyObservers();
		
	}
	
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
				parrafos.get(i).setesElementoGlosario(parrafo.getesElementoGlosario());
				encontrado = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	//Imagen
	public ArrayList<Imagen> getImagenes() {
		
		return getElementosTrazas().getImagen();
		
	}
	
	public void addImagen(Imagen imagen) {
		
		getElementosTrazas().getImagen().add(imagen);
		
		setChanged();
		notifyObservers();
		
	}
	
	public void removeImagen(String identificador) {
		
		boolean encontrado = false;
		ArrayList<Imagen> imagen = getElementosTrazas().getImagen();
		
		for(int i = 0; !encontrado && i < imagen.size(); i++) {
			if(imagen.get(i).getIdentificacion().equals(identificador)) {
				getElementosTrazas().getImagen().remove(i);
				encontrado = true;
			}
		}
		
	}
	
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
		
		getMatrizRastreabilidad().add(matrizRastreabilidad);
		
		setChanged();
		notifyObservers();
		
	}
	
	public void removeMatrizRastreabilidad(String identificador) {
		
		boolean encontrado = false;
		ArrayList<MatrizRastreabilidad> matrizRastreabilidad = getMatrizRastreabilidad();
		for(int i = 0; !encontrado && i < matrizRastreabilidad.size(); i++) {
			if(matrizRastreabilidad.get(i).getIdentificacion().equals(identificador)) {
				getMatrizRastreabilidad().remove(i);
				encontrado = true;
			}
		}
		
	}
	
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
		
		ArrayList<RequisitoInformacion> reqInformacion = getElementosTrazas().getRequisitoInformacion();
		
		// There is no early exit: the dato is added to every requisito with this identifier. If no
		// requisito matches, nothing is added, but observers are still notified.
		for(int i = 0; i < reqInformacion.size(); i++) {
			if(reqInformacion.get(i).getIdentificacion().equals(identReqInformacion)) {
				reqInformacion.get(i).getDatoEspecifico().add(datoEspecifico);
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	public void removeDatoEspecifico(String identReqInformacion, String identDatoEspecifico) {
		
		boolean encontReqInformacion = false;
		boolean encontDatoEspecifico = false;
		
		ArrayList<RequisitoInformacion> reqInformacion = getElementosTrazas().getRequisitoInformacion();
		// The search stops at the first requisito with this identifier, whether or not the dato is
		// found inside it.
		for(int i = 0; !encontReqInformacion && i < reqInformacion.size(); i++) {
			if(reqInformacion.get(i).getIdentificacion().equals(identReqInformacion)) {
				ArrayList<DatoEspecifico> datoEspecifico = reqInformacion.get(i).getDatoEspecifico();
				for(int j = 0; !encontDatoEspecifico && j < datoEspecifico.size(); j++) {
					if(datoEspecifico.get(j).getIdentificacion().equals(identDatoEspecifico)) {
						getElementosTrazas().getRequisitoInformacion().get(i).getDatoEspecifico().remove(j);
						encontDatoEspecifico = true;
					}
				}
				encontReqInformacion = true;
			}
		}
		
		setChanged();
		notifyObservers();
		
	}
	
	
	public void modifyDatoEspecifico(String identReqInformacion, DatoEspecifico datoEspecifico) {
		
		boolean encontrado = false;
		int i = 0;
		// The placeholder means an unknown requisito identifier still leaves an object to search
		// instead of null.
		RequisitoInformacion miReqInf = new RequisitoInformacion();
		ArrayList<RequisitoInformacion> reqInf = getRequisitosInformacion();
		while(!encontrado && i < reqInf.size()) {
			// The call is made on identReqInformacion, so a null argument throws here rather than
			// being skipped.
			if(identReqInformacion.equals(reqInf.get(i).getIdentificacion())) {
				encontrado = true;
				miReqInf = reqInf.get(i);
			}
			i++;
		}
		
		
		String ident = datoEspecifico.getIdentificacion();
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
		
		String identificador;
		
		for(int i = 0; i < listadoObjetos.size(); i++) {
			identificador = listadoObjetos.get(i);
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
				// removeObjetivo is called at most once, and only if at least one objective in the
				// list is not a subobjective. The check looks at the whole list, not at the
				// objective named by identificador.
				ArrayList<Objetivo> objetivosPpal = getObjetivos();
				boolean encontrado = false;
				for(int j = 0; !encontrado && j < objetivosPpal.size(); j++) {
					if(!objetivosPpal.get(j).getEsSubObjetivo()) {
						// The same nodoSeleccionado is passed for every identifier in the list, so
						// the parent identifier read inside removeObjetivo is the same for all of
						// them.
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
				removeCasoUso(identificador);
			} else if(preIdentificador.equals("FRQ")) {
				removeReqFuncional(identificador);
			} else if(preIdentificador.equals("NFR")) {
				removeReqNoFuncional(identificador);
			} else if(preIdentificador.equals("TRM")) {
				removeMatrizRastreabilidad(identificador);
			} else if(preIdentificador.equals("DTE")) {
			}
		}
		
	}
	
	
}
