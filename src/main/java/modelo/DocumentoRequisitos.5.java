package modelo;

import controlador.Utilidades;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Nothing in toXML calls setChanged or notifyObservers, so an export never reaches observers of
 * this document.
 */
public class DocumentoRequisitos extends Observable
{


    
    /**
     * Reads the identifier out of a tree node's label. Every block below then looks up its model
     * object by that identifier.
     */
    Utilidades utilidades = new Utilidades();

    
    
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
            // Each block tests the label with contains, not startsWith. The blocks are independent
            // ifs, not an else-if chain, so a label holding two markers yields two Objeto elements
            // in block order; a section named with "UC-" in its text is one example. A label with
            // no marker adds nothing, but the document is still written out at the end. The raiz
            // element must belong to document, because every element here comes from
            // document.createElement and DOM refuses to append a node owned by another document.
            ArrayList<Seccion> seccion = this.getSeccion();
            // The match below is id.equals, so it is exact and case-sensitive. A null id throws
            // NullPointerException, while list entries whose identification is null are simply
            // never matched.
            String id = utilidades.getIdentificadorNodo(nodo);
            // This is the fallback when no section matches. The Objeto is still appended, carrying
            // whatever a newly constructed Seccion holds.
            Seccion sec = new Seccion();
            boolean encontrado = false;
            // The linear scan stops at the first match, so when identifiers repeat, the earliest
            // entry in the list wins.
            for (int i = 0; !encontrado && i < seccion.size(); i++)
            {
                if (id.equals(seccion.get(i).getIdentificacion()))
                {
                    sec = seccion.get(i);
                    encontrado = true;
                }
            }
            // A section is written with tipo, numeracion and nombre only, and has no
            // identificacion child, unlike most types below.
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("Seccion"));
            elemObjeto.appendChild(tipo);

            Element numeracion = document.createElement("numeracion");
            org.w3c.dom.Text textNumeracion = document.createTextNode(sec.getNumeracion());
            numeracion.appendChild(textNumeracion);
            elemObjeto.appendChild(numeracion);

            Element nombre = document.createElement("nombre");
            org.w3c.dom.Text textNombre = document.createTextNode(sec.getNombre());
            nombre.appendChild(textNombre);
            elemObjeto.appendChild(nombre);

            // Objetos are appended to raiz in call order, so the XML follows the order in which
            // nodes are passed in.
            raiz.appendChild(elemObjeto);
        }//fin bloque Seccion

        //empieza bloque para Apéndice
        if (nodo.getUserObject().toString().contains("APE-"))
        {
            // Appendices come from the document's own list, like sections, and not from
            // getElementosTrazas.
            ArrayList<Apendice> apendice = this.getApendice();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no appendix matches, a new Apendice is written in its place.
            Apendice ape = new Apendice();
            boolean encontrado = false;
            // The first match wins when identifiers repeat.
            for (int i = 0; !encontrado && i < apendice.size(); i++)
            {
                if (id.equals(apendice.get(i).getIdentificacion()))
                {
                    ape = apendice.get(i);
                    encontrado = true;
                }
            }
            // An appendix has the same three children as a section, so only the tipo text tells
            // them apart.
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
            // Paragraphs and glossary entries share this one list.
            ArrayList<Parrafo> parrafo = this.getElementosTrazas().getParrafo();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When nothing matches, a new Parrafo is exported. Its getesElementoGlosario result
            // then decides the tipo.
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
            // A glossary entry is a Parrafo with this flag set. It gets exactly the same children
            // as a paragraph and only tipo differs, so a reader must branch on tipo to tell them
            // apart.
            if (par.getesElementoGlosario())
            {
                tipo.appendChild(document.createTextNode("ElementoGlosario"));
            } else
            {
                tipo.appendChild(document.createTextNode("Parrafo"));
            }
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
            // Every fecha in this method goes through formatearFecha, so all dates share one
            // textual form.
            String cadFecha = this.formatearFecha(par.getFecha());
            org.w3c.dom.Text textFecha = document.createTextNode(cadFecha);
            fecha.appendChild(textFecha);
            elemObjeto.appendChild(fecha);

            // There is one Autor element per author, and it holds only the participant's nombre.
            // The author's identification is not written, so two authors with the same name look
            // identical in the output.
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
            // Sources follow the same shape as authors, one Fuente per participant with only
            // nombre, and always come after the Autor elements.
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

            // The paragraph body is written after authors and sources and before the trace entries
            // and the comment. That order is the one consumers reading by position see.
            Element texto = document.createElement("texto");
            org.w3c.dom.Text textTexto = document.createTextNode(par.getTexto());
            texto.appendChild(textTexto);
            elemObjeto.appendChild(texto);

            ArrayList<ElementosTrazas> destino = par.getDestino();
            Element elemDestino = document.createElement("destino");
            for (int j = 0; j < destino.size(); j++)
            {
                org.w3c.dom.Text textDestino = document.createTextNode("Destino");
                elemDestino.appendChild(textDestino);
                elemObjeto.appendChild(elemDestino);
            }

            ArrayList<ElementosTrazas> origen = par.getOrigen();
            Element elemOrigen = document.createElement("origen");
            for (int j = 0; j < origen.size(); j++)
            {
                org.w3c.dom.Text textOrigen = document.createTextNode("Origen");
                elemOrigen.appendChild(textOrigen);
                elemObjeto.appendChild(elemOrigen);
            }

            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(par.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque paragráfo

        //empieza bloque Imagen
        if (nodo.getUserObject().toString().contains("GRF-"))
        {
            // Images come from the trace elements, not from the document's own lists.
            ArrayList<Imagen> imagen = this.getElementosTrazas().getImagen();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no image matches, a new Imagen is exported instead.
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

            // Only the path string is written; the image content is not embedded in the XML.
            Element rutaImagen = document.createElement("rutaImagen");
            org.w3c.dom.Text textRutaImagen = document.createTextNode(img.getRutaImagen());
            rutaImagen.appendChild(textRutaImagen);
            elemObjeto.appendChild(rutaImagen);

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
            // Organizations come from the document's own list, like sections and participants.
            ArrayList<Organizacion> organizacion = this.getOrganizacion();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no organization matches, a new Organizacion is exported in its place.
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

            // An organization carries its own authors and sources, in the same Autor and Fuente
            // shape as every other type.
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

            // The contact fields direccion, telefono and fax are written as the getters return
            // them, with no formatting, after authors and sources.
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
            // Participants also come from the document's own list.
            ArrayList<Participante> participante = this.getParticipante();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no participant matches, a new Participante is exported, and its flag getters
            // below are still called.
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

            // A participant has its own authors and sources, written like those of any other
            // object.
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

            // The rol text is written as returned, before the organization reference.
            Element rol = document.createElement("rol");
            org.w3c.dom.Text textRol = document.createTextNode(par.getRol());
            rol.appendChild(textRol);
            elemObjeto.appendChild(rol);
            // The Organizacion element is appended on every path, even when it ends up empty. It
            // has no children when the participant has no organization, or when that organization
            // has no identification. The outer null check keeps getIdentificacion from being
            // called on null.
            Element organizacion = document.createElement("Organizacion");
            if (par.getOrganizacion() != null)
            {
                if (par.getOrganizacion().getIdentificacion() != null)
                {
                    // Only a reference is written here: the organization's identificacion and
                    // nombre. Its full data is written only when its own ORG- node is exported.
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

            // getEsCliente, getEsDesarrollador and getEsUsuario are turned into text with
            // toString, so each must be non-null. A null flag throws NullPointerException out of
            // toXML before the transform step, so nothing is written for that call.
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
            // Meetings come from the trace elements.
            ArrayList<Reunion> reunion = this.getElementosTrazas().getReunion();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no meeting matches, a new Reunion is exported. Its getFechaReunion result goes
            // through formatearFecha just the same.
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
            // fecha and fechaReunion are separate fields, and both pass through formatearFecha.
            Element elemFechaReunion = document.createElement("fechaReunion");
            String cadenaFechaReunion = this.formatearFecha(reu.getFechaReunion());
            org.w3c.dom.Text textFechaVidaReunion = document.createTextNode(cadenaFechaReunion);
            elemFechaReunion.appendChild(textFechaVidaReunion);
            elemObjeto.appendChild(elemFechaReunion);
            // The hour is written as getHora returns it, with no formatting.
            Element elemHoraReunion = document.createElement("horaReunion");
            org.w3c.dom.Text textHoraReunion = document.createTextNode(reu.getHora());
            elemHoraReunion.appendChild(textHoraReunion);
            elemObjeto.appendChild(elemHoraReunion);
            // There is one Asistentes element per attendee, despite the plural tag name, and each
            // holds only the attendee's nombre.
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
            // The meeting results are written as a single text, after the attendees and before the
            // trace entries.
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
            // Objectives, subobjectives included, come from this one trace list.
            ArrayList<Objetivo> objetivo = this.getElementosTrazas().getObjetivo();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no objective matches, a new Objetivo is tested with getEsSubObjetivo. Whether
            // it gets exported depends on what that returns.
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
                // A node that is itself a subobjective appends nothing in this call.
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
               
                // Exactly two nesting levels are exported: SubObjetivo children, and inside each
                // of them SubObjetivo_n2 children. Anything nested below a second-level
                // subobjective is not written. Each level carries identificacion, nombre and
                // descripcion, and descripcion is filled from getTexto.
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
                    // Second-level entries are attached to their first-level SubObjetivo before it
                    // is appended to the Objeto, so each one arrives complete.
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

                // The objective's own text comes after all its subobjectives in the element order.
                Element elemTexto = document.createElement("texto");
                org.w3c.dom.Text textTexto = document.createTextNode(obj.getTexto());
                elemTexto.appendChild(textTexto);
                elemObjeto.appendChild(elemTexto);

                // importancia, urgencia, estadoDesarrollo and estabilidad are written as the
                // getters return them. The same four appear, in the same order, on every
                // requirement type below.
                Element elemImportancia = document.createElement("importancia");
                org.w3c.dom.Text textImportancia = document.createTextNode(obj.getImportancia());
                elemImportancia.appendChild(textImportancia);
                elemObjeto.appendChild(elemImportancia);

                Element elemUrgencia = document.createElement("urgencia");
                org.w3c.dom.Text textUrgenciasVida = document.createTextNode(obj.getUrgencia());
                elemUrgencia.appendChild(textUrgenciasVida);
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
            // Actors come from the trace elements.
            ArrayList<Actor> actor = this.getElementosTrazas().getActor();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no actor matches, a new Actor is exported in its place.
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

            // An actor's description is written under texto, after authors and sources.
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
            // Information requirements come from the trace elements.
            ArrayList<RequisitoInformacion> reqInformacion = this.getElementosTrazas().getRequisitoInformacion();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no information requirement matches, a new RequisitoInformacion is exported. Its
            // getDatoEspecifico result is then iterated.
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
            // Unlike every other type, the specific-data entries are written before authors and
            // sources. Each DatoEspecifico holds only descripcion and comentario.
            ArrayList<DatoEspecifico> datosEsp = reqInf.getDatoEspecifico();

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

            // conceptoRelevante opens the block of lifetime and occurrence figures.
            Element elemConceptoRelevante = document.createElement("conceptoRelevante");
            org.w3c.dom.Text textConceptoRelevante = document.createTextNode(reqInf.getConceptoRelevante());
            elemConceptoRelevante.appendChild(textConceptoRelevante);
            elemObjeto.appendChild(elemConceptoRelevante);
            // String.valueOf turns each numeric getter into text, so a zero is written as a number
            // rather than dropped. If a getter returns a wrapper that is null, the text written is
            // the word null. Each lifetime value is immediately followed by its unit element.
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
            // Maximum and average occurrences are written without a unit element.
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
            // Constraint requirements come from the trace elements.
            ArrayList<RequisitoRestriccion> reqRestriccion = this.getElementosTrazas().getRequisitoRestriccion();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no constraint requirement matches, a new RequisitoRestriccion is exported in
            // its place.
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

            // Constraint requirements write their body under descripcion, where functional and
            // non-functional requirements use texto.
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
            // Use cases are not looked up in in-memory lists. They are read through JPA from the
            // persistence unit named on the next line.
            String id = utilidades.getIdentificadorNodo(nodo);
            EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
            // The same EntityManager serves all three queries in this block: the use case, its
            // steps and each step's exceptions.
            EntityManager em = emf.createEntityManager();
            Query qUni = em.createQuery("SELECT cu FROM CasoUso cu WHERE cu.identificacion = :id");
            qUni.setParameter("id", id);
            // getSingleResult needs exactly one matching row. No row throws NoResultException and
            // several rows throw NonUniqueResultException. Neither is caught, so the export stops
            // before anything is written for this call.
            CasoUso casoUsoUni = (CasoUso) qUni.getSingleResult();           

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

            // getEsAbstracto is turned into text with toString, so it must be non-null.
            Element elemEsAbstractoCU = document.createElement("esAbstracto");
            org.w3c.dom.Text textEsAbstractoCU = document.createTextNode(casoUsoUni.getEsAbstracto().toString());
            elemEsAbstractoCU.appendChild(textEsAbstractoCU);
            elemObjeto.appendChild(elemEsAbstractoCU);
            Element elemEventoActivacionCU = document.createElement("eventoActivacion");
            org.w3c.dom.Text textEventoActivacionCU = document.createTextNode(casoUsoUni.getEventoActivacion());
            elemEventoActivacionCU.appendChild(textEventoActivacionCU);
            elemObjeto.appendChild(elemEventoActivacionCU);

            // The frequency value is written through String.valueOf and is immediately followed by
            // its unit element.
            Element elemVecesCU = document.createElement("veces");
            org.w3c.dom.Text textVecesCU = document.createTextNode(String.valueOf(casoUsoUni.getVeces()));
            elemVecesCU.appendChild(textVecesCU);
            elemObjeto.appendChild(elemVecesCU);

            Element elemUnidadCU = document.createElement("unidad");
            org.w3c.dom.Text textUnidadCU = document.createTextNode(casoUsoUni.getUnidad());
            elemUnidadCU.appendChild(textUnidadCU);
            elemObjeto.appendChild(elemUnidadCU);

            // The pre- and postcondition texts are written as returned, before the priority
            // fields.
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

            // Steps are matched through their mCasoUso link by the use case identifier. The query
            // has no ORDER BY, so step order in the XML is whatever order the database returns.
            Query qPasos = em.createQuery("SELECT p FROM Paso p WHERE p.mCasoUso.identificacion = :id");
            qPasos.setParameter("id", id);
            List<Paso> pasos = qPasos.getResultList();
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
                // esCondicional, accionSistema, accionActor and inclusionExtension are turned into
                // text with toString, so every step needs all four non-null.
                Element elemesCondicionalP = document.createElement("esCondicional");
                org.w3c.dom.Text textesCondicionalP = document.createTextNode(pasos.get(j).getEsCondicional().toString());
                elemesCondicionalP.appendChild(textesCondicionalP);
                elemPasos.appendChild(elemesCondicionalP);
                Element elemCondicionPaso = document.createElement("condicion");
                org.w3c.dom.Text textCondicionPaso = document.createTextNode(pasos.get(j).getCondicion());
                elemCondicionPaso.appendChild(textCondicionPaso);
                elemPasos.appendChild(elemCondicionPaso);
                Element elemAccionSistemaPaso = document.createElement("accionSistema");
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
                // The performance value is written through String.valueOf and followed by its
                // unit.
                Element elemValorRendPaso = document.createElement("valorRendimiento");
                org.w3c.dom.Text textValorRendPaso = document.createTextNode(String.valueOf(pasos.get(j).getValorRendimiento()));
                elemValorRendPaso.appendChild(textValorRendPaso);
                elemPasos.appendChild(elemValorRendPaso);
                Element elemUnidadRendPaso = document.createElement("unidadRendimiento");
                org.w3c.dom.Text textUnidadRendPaso = document.createTextNode(pasos.get(j).getUnidadRendimiento());
                elemUnidadRendPaso.appendChild(textUnidadRendPaso);
                elemPasos.appendChild(elemUnidadRendPaso);
                Element elemComentarioPaso = document.createElement("comentario");
                org.w3c.dom.Text texComentarioPaso = document.createTextNode(pasos.get(j).getUnidadRendimiento());
                elemComentarioPaso.appendChild(texComentarioPaso);
                elemPasos.appendChild(elemComentarioPaso);

                // Exceptions are matched on both the step identifier and the use case identifier.
                // A step with the same identifier in another use case therefore does not
                // contribute its exceptions.
                Query qExcepciones = 
                        em.createQuery("SELECT e FROM Excepcion e WHERE e.mPaso.identificacion = :idPaso"+
                        " AND e.mPaso.mCasoUso.identificacion = :id");
                qExcepciones.setParameter("idPaso", pasos.get(j).getIdentificacion());
                qExcepciones.setParameter("id", id);
                List<Excepcion> excepciones = qExcepciones.getResultList();
                for(int k =0; k < excepciones.size(); k++)
                {
                    // Each Excepcion is nested inside its Paso, not inside the Objeto. It carries
                    // the same fields as a step except esCondicional.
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
                    // As with steps, these three fields use toString and must be non-null for
                    // every exception.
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
                    org.w3c.dom.Text texComentarioExcepcion = document.createTextNode(excepciones.get(k).getUnidadRendimiento());
                    elemComentarioExcepcion.appendChild(texComentarioExcepcion);
                    elemExcepcion.appendChild(elemComentarioExcepcion);
                    elemPasos.appendChild(elemExcepcion);
                }
                // The Paso is appended only after all its exceptions, so it joins the Objeto
                // complete.
                elemObjeto.appendChild(elemPasos);
            }
            // The use case comment is the last child, after every step.
            Element elemComentarioCU = document.createElement("comentario");
            org.w3c.dom.Text textComentarioCU = document.createTextNode(casoUsoUni.getComentario());
            elemComentarioCU.appendChild(textComentarioCU);
            elemObjeto.appendChild(elemComentarioCU);
            raiz.appendChild(elemObjeto);


        }//fin bloque para caso de uso

        
        //Bloque para Requisito de función
        if (nodo.getUserObject().toString().contains("FRQ-"))
        {
            // Functional requirements come from the trace elements.
            ArrayList<RequisitoFuncional> reqFuncional = this.getElementosTrazas().getRequisitoFuncional();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no functional requirement matches, a new RequisitoFuncional is exported in its
            // place.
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

            // The body is written under texto, as for non-functional requirements and actors.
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
            // Non-functional requirements come from the trace elements.
            ArrayList<RequisitoNoFuncional> reqNoFuncional = this.getElementosTrazas().getRequisitoNoFuncional();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no non-functional requirement matches, a new RequisitoNoFuncional is exported
            // in its place.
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

            // The body is written under texto, matching the functional requirement block.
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
            // Traceability matrices come from the document's own list.
            ArrayList<MatrizRastreabilidad> matrizRastreabilidad = this.getMatrizRastreabilidad();
            String id = utilidades.getIdentificadorNodo(nodo);
            // When no matrix matches, a new MatrizRastreabilidad is exported in its place.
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
            Element elemObjeto = document.createElement("Objeto");
            Element tipo = document.createElement("tipo");
            tipo.appendChild(document.createTextNode("ReqInformacion"));
            elemObjeto.appendChild(tipo);

            // A matrix exports only identificacion, nombre, version, fecha, authors, sources and
            // comment. No trace content is written for it.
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
            Element comentario = document.createElement("comentario");
            org.w3c.dom.Text textComentario = document.createTextNode(matrizRas.getComentario());
            comentario.appendChild(textComentario);
            elemObjeto.appendChild(comentario);

            raiz.appendChild(elemObjeto);
        }//fin bloque para Matriz de Trazabilidad

        //se vuelca el documento al resultado y también a la consola
        Source source = new DOMSource(document);
        // The console copy is a second transform of the same source. It always follows the one to
        // result.
        Result console = new StreamResult(System.out);
        try
        {
            // A new factory and a default identity Transformer are created on each call. The
            // identity transform copies the DOM to the output without changing it.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The whole document is written each time, including every Objeto appended by earlier
            // calls that used this document, not just the one added now.
            transformer.transform(source, result);
            // This runs only if the write to result succeeded; a failure there skips the console
            // copy.
            transformer.transform(source, console);
        } catch (Exception e)
        {
            // Failures from either transform are printed to standard output and not rethrown, so
            // the caller cannot tell a failed write from a successful one.
            System.out.println(e);
        }
    }



}
