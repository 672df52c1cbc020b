package modelo;

import controlador.Utilidades;
import java.util.ArrayList;
import java.util.Observable;

/**
 * The requirements document, published to observers through java.util.Observable. Every mutator
 * calls setChanged() before notifyObservers(), because notifyObservers() does nothing while the
 * changed flag is clear.
 */
public class DocumentoRequisitos extends Observable {

    /**
     * removeParticipante calls this helper once for every author, source or attendee entry it
     * removes, passing the removed identifier.
     */
    Utilidades utilidades = new Utilidades();

    /*
     Obtiene la lista de reuniones del elemento Trazas
    */
    public ArrayList<Reunion> getReuniones() {
        // The meetings live in the element returned by getElementosTrazas(). Adding, removing and
        // modifying meetings all reach them through this path.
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
     * Removes at most one meeting, the first whose identifier equals identificador. Removing while
     * iterating causes no skipped entry, because the loop ends as soon as the flag is set.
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
            // The stored meeting's identifier is the receiver of equals. A meeting without an
            // identifier therefore throws NullPointerException, while a null argument simply
            // matches nothing.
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
        // Observers are notified even when no meeting matched and the list is unchanged.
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
                // The identifier written above is the one that just matched, so it never changes
                // here. The remaining fields are copied onto the stored meeting, which keeps its
                // identity and its place in the list.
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
        // Observers are notified even when no meeting matched and nothing was modified.
        this.notifyObservers();
    }

    /**
     * Deletes a participant from the document. The participant is first located in the global
     * list. It is then stripped from the autores and fuentes of every kind of element and from the
     * asistentes of meetings, and only then dropped from the global list. An identifier that
     * matches no participant changes nothing but still notifies observers.
     */
    public void removeParticipante(String identificador) {
        // Obtenemos la lista de participantes para poder recorrerla
        ArrayList<Participante> participantes = this.getParticipante();

        /*
         Variables para controlar el recorrido de cada una de las listas relativas a una seccion del documento
        */
        int j = 0;
        // j walks the autores lists, jj the fuentes lists and k the asistentes lists of meetings.
        int jj = 0;
        int k = 0;
        /*
         Elementos para controlar si se ha eliminado un participante
        */
        boolean encontrado = false;
        // These flags end the matching inner loop as soon as one entry has been removed.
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
                // This holds the stored identifier that just matched, so it equals identificador
                // in every comparison that follows.
                String participanteSelec = participantes.get(i).getIdentificacion();
                // Cargamos las secciones del documento
                ArrayList<Seccion> seccion = this.getSeccion();
                // Recorremos todas las apartados del documento hasta encontrar el participante
                for (int a = 0; a < seccion.size(); a++) {
                    /*
                    Obtenemos la lista de autores de la seccion
                    */
                    ArrayList<Participante> autoresS = seccion.get(a).getAutores();
                    for (; !encontradoA && j < autoresS.size(); j++) {
                        if (autoresS.get(j).getIdentificacion().equals(participanteSelec)) {
                            // Removing at index j shifts every later author one place to the left.
                            // The loop stops right after, because the flag is now true, so the
                            // shift never causes an entry to be skipped. Every remove-then-flag
                            // loop below relies on the same exit.
                            autoresS.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos el atributo de las fuentes de la seccion
                    ArrayList<Participante> fuentesS = seccion.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesS.size(); jj++) {
                        if (fuentesS.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesS.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                }
                // The indices and flags are cleared before the next kind of element, so a match
                // among the sections does not stop the search in the appendices. Every later block
                // ends with the same reset.
                j = 0;
                jj = 0;
                encontradoA = false;
                encontradoF = false;
                // Cargamos todos los apendices para identificar participantes
                ArrayList<Apendice> apendice = this.getApendice();
                for (int a = 0; a < apendice.size(); a++) {
                    /*
                     Obtenemos la lista de autores de los apendices (Pueden ser varias)
                    */
                    ArrayList<Participante> autores = apendice.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (; !encontradoA && j < autores.size(); j++) {
                        if (autores.get(j).getIdentificacion().equals(participanteSelec)) {
                            autores.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentes = apendice.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentes.size(); jj++) {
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
                // Obtenemos lista de parrafos de documento
                ArrayList<Parrafo> parrafo = this.getParrafos();
                // Recorremos lista de parrafos
                for (int a = 0; a < parrafo.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los parrafos
                    */
                    ArrayList<Participante> autoresP = parrafo.get(a).getAutores();
                    // Recorremos la lista de autores
                    for (; !encontradoA && j < autoresP.size(); j++) {
                        if (autoresP.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresP.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Recuperamos la lista de fuentes de los Parrafos
                    ArrayList<Participante> fuentesP = parrafo.get(a).getFuentes();
                    // Recorremos la lista de fuentes
                    for (; !encontradoF && jj < fuentesP.size(); jj++) {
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
                    for (; !encontradoA && j < autoresI.size(); j++) {
                        if (autoresI.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresI.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Recuperamos la lista de fuentes de las Imagenes
                    ArrayList<Participante> fuentesI = imagen.get(a).getFuentes();
                    // Recorremos la lista de fuentes
                    for (; !encontradoF && jj < fuentesI.size(); jj++) {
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
                for (int a = 0; a < organizacion.size(); a++) {
                    /*
                    Obtenemos la lista de autores de las organizaciones
                    */
                    ArrayList<Participante> autoresOr = organizacion.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (; !encontradoA && j < autoresOr.size(); j++) {
                        if (autoresOr.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresOr.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesOr = organizacion.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesOr.size(); jj++) {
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
                // Participants carry autores and fuentes lists too. The participant being removed
                // is stripped from those lists on every participant, its own entry included,
                // before the entry itself goes.
                for (int a = 0; a < participante.size(); a++) {
                    /*
                    Obtenemos la lista de autores de los participantes
                    */
                    ArrayList<Participante> autores = participante.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (; !encontradoA && j < autores.size(); j++) {
                        if (autores.get(j).getIdentificacion().equals(participanteSelec)) {
                            autores.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentes = participante.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentes.size(); jj++) {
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
                for (int a = 0; a < reunion.size(); a++) {
                    /*
                    Obtenemos la lista de autores de las reuniones
                    */
                    ArrayList<Participante> autoresR = reunion.get(a).getAutores();
                    // Recorremos la lista de participantes hasta seleccionar el participante
                    for (; !encontradoA && j < autoresR.size(); j++) {
                        if (autoresR.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresR.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesR = reunion.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesR.size(); jj++) {
                        if (fuentesR.get(jj).getIdentificacion().equals(participanteSelec)) {
                            fuentesR.remove(jj);
                            utilidades.removeArrayFuente(participanteSelec);
                            encontradoF = true;
                        }
                    }
                    // Actualizamos la lista de asistentes
                    ArrayList<Participante> asistentesR = reunion.get(a).getAsistentes();
                    // Only meetings have attendees, so this search gets its own index k and flag
                    // encontradoAs. They are reset together with the others once the meetings
                    // block is done.
                    for (; !encontradoAs && k < asistentesR.size(); k++) {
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
                    for (; !encontradoA && j < autoresOb.size(); j++) {
                        if (autoresOb.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresOb.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesOb = objetivo.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesOb.size(); jj++) {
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
                            // This index and these flags are local to each second-level
                            // subobjective, so they start at zero and false on every pass.
                            int jjjj = 0;
                            boolean encontradoA2 = false;
                            boolean encontradoF2 = false;
                            /*
                            Obtenemos la lista de autores de los subobjetivos
                            */
                            ArrayList<Participante> autoresOb2 = subobjetivosN2.get(b).getAutores();
                            // Recorremos la lista de participantes hasta seleccionar el participante
                            for (int jjj = 0; !encontradoA2 && jjj < autoresOb2.size(); jjj++) {
                                // Eliminamos el participante de la lista
                                if (autoresOb2.get(jjj).getIdentificacion().equals(participanteSelec)) {
                                    autoresOb2.remove(jjj);
                                    utilidades.removeArrayAutor(participanteSelec);
                                    encontradoA = true;
                                }
                            }
                            // Actualizamos la lista de participantes (Fuentes)
                            ArrayList<Participante> fuentesOb2 = subobjetivosN2.get(b).getFuentes();
                            for (; !encontradoF2 && jjjj < fuentesOb2.size(); jjjj++) {
                                if (fuentesOb2.get(jjjj).getIdentificacion().equals(participanteSelec)) {
                                    fuentesOb2.remove(jjjj);
                                    utilidades.removeArrayFuente(participanteSelec);
                                    encontradoF = true;
                                }
                            }

                            // Identificamos si tenemos un Nivel N3
                            if (subobjetivosN2.get(b).getEsSubObjetivo()) {
                                ArrayList<Objetivo> subobjetivosN3 = subobjetivosN2.get(b).getSubObjetivos();
                                // Recorremos los subobjetivos de nivel N3
                                for (int c = 0; c < subobjetivosN3.size(); c++) {
                                    int jjjjjj = 0;
                                    boolean encontradoA3 = false;
                                    boolean encontradoF3 = false;
                                    /*
                                    Obtenemos la lista de autores de los subobjetivos
                                    */
                                    ArrayList<Participante> autoresOb3 = subobjetivosN3.get(c).getAutores();
                                    for (int jjjjj = 0; !encontradoA3 && jjjjj < autoresOb3.size(); jjjjj++) {
                                        /*
                                         Eliminamos el participante de la lista
                                        */
                                        if (autoresOb3.get(jjjjj).getIdentificacion().equals(participanteSelec)) {
                                            autoresOb3.remove(jjjjj);
                                            utilidades.removeArrayAutor(participanteSelec);
                                            encontradoA = true;
                                        }
                                    }
                                    // Actualizamos la lista de participantes (Fuentes)
                                    ArrayList<Participante> fuentesOb3 = subobjetivosN3.get(c).getFuentes();
                                    for (; !encontradoF3 && jjjjjj < fuentesOb3.size(); jjjjjj++) {
                                        if (fuentesOb3.get(jjjjjj).getIdentificacion().equals(participanteSelec)) {
                                            fuentesOb3.remove(jjjjjj);
                                            utilidades.removeArrayFuente(participanteSelec);
                                            encontradoF = true;
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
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
                    for (; !encontradoA && j < autoresAc.size(); j++) {
                        if (autoresAc.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresAc.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesAc = actor.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesAc.size(); jj++) {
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
                    for (; !encontradoA && j < autoresRi.size(); j++) {
                        if (autoresRi.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresRi.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesRi = reqInformacion.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesRi.size(); jj++) {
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
                    for (; !encontradoA && j < autoresRr.size(); j++) {
                        if (autoresRr.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresRr.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesRr = reqRestriccion.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesRr.size(); jj++) {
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
                    for (; !encontradoA && j < autoresCu.size(); j++) {
                        if (autoresCu.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresCu.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesCu = casoUso.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesCu.size(); jj++) {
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
                    for (; !encontradoA && j < autoresRf.size(); j++) {
                        if (autoresRf.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresRf.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesRf = reqFuncional.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesRf.size(); jj++) {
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
                    for (; !encontradoA && j < autoresRnf.size(); j++) {
                        if (autoresRnf.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresRnf.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesRnf = reqNoFuncional.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesRnf.size(); jj++) {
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
                    for (; !encontradoA && j < autoresM.size(); j++) {
                        if (autoresM.get(j).getIdentificacion().equals(participanteSelec)) {
                            autoresM.remove(j);
                            utilidades.removeArrayAutor(participanteSelec);
                            encontradoA = true;
                        }
                    }
                    // Actualizamos la lista de participantes (Fuentes)
                    ArrayList<Participante> fuentesM = matrizRastreabilidad.get(a).getFuentes();
                    for (; !encontradoF && jj < fuentesM.size(); jj++) {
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
                // The participant leaves the global list only after all its references have been
                // stripped from the other elements. The scans above remove only from the autores,
                // fuentes and asistentes lists held by each element, so position i in the
                // participant list is unchanged here. Setting encontrado ends the outer loop, so
                // when two participants share an identifier only the first one is removed.
                this.getParticipante().remove(i);
            }
        }
        this.setChanged();
        // Observers are notified whether or not a participant was found.
        this.notifyObservers();
    }

    /*
     Funcion Modificacion Participante
    */
    public void modifyParticipante(Participante participante) {
        // Flag para controla si lo hemos identificado
        boolean encontrado = false;
        // The match uses the incoming identifier, so this method cannot rename a participant:
        // setIdentificacion writes back the value that matched. If nothing matches, the list is
        // left as is but observers are still notified.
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
                // Fields are copied onto the stored participant, so the object keeps its identity
                // and its place in the list.
                participantes.get(i).setNombre(participante.getNombre());
                participantes.get(i).setVersion(participante.getVersion());
                participantes.get(i).setFecha(participante.getFecha());
                participantes.get(i).setAutores(participante.getAutores());
                participantes.get(i).setFuentes(participante.getFuentes());
                participantes.get(i).setRol(participante.getRol());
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
        this.setChanged();
        // Observers are notified whether or not a participant matched.
        this.notifyObservers();
    }

}
