/*
 * Exercises the in-memory side of DocumentoRequisitos for requirements, specific data,
 * participants, meetings, actors, organisations, sections, appendices, paragraphs, images,
 * traceability matrices and objectives. Most tests add an element, pass a separate object with the
 * same identification to the modify method and then assert on the original object, which shows the
 * stored instance is updated in place rather than replaced. Other tests cover removals that
 * cascade into other elements, the numbering of new identifiers and the count of observer
 * notifications. The helpers build participants by identification and objectives linked into a
 * parent's sub-objective list.
 */
package modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class ElementosDocumentoTest {

	/**
	 * JUnit 4 makes a new test-class instance per test method, so each test starts with an empty
	 * document.
	 */
	private DocumentoRequisitos documento = new DocumentoRequisitos();

	private static Participante participante(String identificacion) {
		Participante p = new Participante();
		p.setIdentificacion(identificacion);
		return p;
	}

	/**
	 * The level is taken as given, not derived from the parent; linking a child marks it as a
	 * sub-objective and appends it to the parent's list, but the document learns of it only
	 * through a later addObjetivo.
	 */
	private static Objetivo objetivo(String identificacion, int nivel, Objetivo padre) {
		Objetivo o = new Objetivo();
		o.setIdentificacion(identificacion);
		o.setNivel(nivel);
		if (padre != null) {
			o.setEsSubObjetivo(true);
			padre.getSubObjetivos().add(o);
		}
		return o;
	}

	/**
	 * Each requirement type goes through add, modify by identification and remove, in turn.
	 */
	@Test
	public void requisitosSeAnadenModificanYBorran() {
		RequisitoFuncional frq = new RequisitoFuncional();
		frq.setIdentificacion("FRQ-0001");
		documento.addReqFuncional(frq);
		RequisitoFuncional frqNuevo = new RequisitoFuncional();
		frqNuevo.setIdentificacion("FRQ-0001");
		frqNuevo.setTexto("El sistema deberá cobrar");
		documento.modifyReqFuncional(frqNuevo);
		// The assertion is on frq, not frqNuevo, so modifyReqFuncional must copy the text into the
		// object already stored under FRQ-0001.
		assertEquals("El sistema deberá cobrar", frq.getTexto());

		RequisitoNoFuncional nfr = new RequisitoNoFuncional();
		nfr.setIdentificacion("NFR-0001");
		documento.addReqNoFuncional(nfr);
		RequisitoNoFuncional nfrNuevo = new RequisitoNoFuncional();
		nfrNuevo.setIdentificacion("NFR-0001");
		nfrNuevo.setUrgencia("alta");
		documento.modifyReqNoFuncional(nfrNuevo);
		assertEquals("alta", nfr.getUrgencia());

		RequisitoInformacion irq = new RequisitoInformacion();
		irq.setIdentificacion("IRQ-0001");
		documento.addReqInformacion(irq);
		RequisitoInformacion irqNuevo = new RequisitoInformacion();
		irqNuevo.setIdentificacion("IRQ-0001");
		irqNuevo.setValorMaxVida(5);
		irqNuevo.setUnidadTiempoMaxVida("años");
		documento.modifyReqInformacion(irqNuevo);
		// Both the lifetime value 5 and its unit must be copied; they are separate fields on
		// RequisitoInformacion.
		assertEquals(5, irq.getValorMaxVida());
		assertEquals("años", irq.getUnidadTiempoMaxVida());

		RequisitoRestriccion crq = new RequisitoRestriccion();
		crq.setIdentificacion("CRQ-0001");
		documento.addReqRestriccion(crq);
		RequisitoRestriccion crqNuevo = new RequisitoRestriccion();
		crqNuevo.setIdentificacion("CRQ-0001");
		crqNuevo.setDescripcion("Solo en euros");
		documento.modifyReqRestriccion(crqNuevo);
		assertEquals("Solo en euros", crq.getDescripcion());

		// Removal is by identification string only.
		documento.removeReqFuncional("FRQ-0001");
		documento.removeReqNoFuncional("NFR-0001");
		documento.removeReqInformacion("IRQ-0001");
		documento.removeReqRestriccion("CRQ-0001");
		assertTrue(documento.getRequisitosFuncionales().isEmpty());
		assertTrue(documento.getRequisitosNoFuncionales().isEmpty());
		assertTrue(documento.getRequisitosInformacion().isEmpty());
		assertTrue(documento.getRequisitosRestriccion().isEmpty());
	}

	@Test
	public void datosEspecificosSeNumeranPorRequisitoYSeModificanYBorran() {
		RequisitoInformacion irq = new RequisitoInformacion();
		irq.setIdentificacion("IRQ-0001");
		documento.addReqInformacion(irq);
		RequisitoInformacion otro = new RequisitoInformacion();
		otro.setIdentificacion("IRQ-0002");
		documento.addReqInformacion(otro);
		// Numbering of specific data is per requirement: IRQ-0001 goes from "0001" to "0002" after
		// DTE-0001 is added, while IRQ-0002, with none, still yields "0001".
		assertEquals("0001", documento.getNuevoIdentificadorDatoEspecifico("IRQ-0001"));
		DatoEspecifico dato = new DatoEspecifico();
		dato.setIdentificacion("DTE-0001");
		documento.addDatoEspecifico("IRQ-0001", dato);
		assertEquals("0002", documento.getNuevoIdentificadorDatoEspecifico("IRQ-0001"));
		assertEquals("0001", documento.getNuevoIdentificadorDatoEspecifico("IRQ-0002"));

		DatoEspecifico nuevo = new DatoEspecifico();
		nuevo.setIdentificacion("DTE-0001");
		nuevo.setDescripcion("nombre del cliente");
		documento.modifyDatoEspecifico("IRQ-0001", nuevo);
		assertEquals("nombre del cliente", dato.getDescripcion());

		// Removal works on the requirement's own list, so the list obtained from irq directly is
		// empty afterwards.
		documento.removeDatoEspecifico("IRQ-0001", "DTE-0001");
		assertTrue(irq.getDatoEspecifico().isEmpty());
	}

	/**
	 * Covers modifyParticipante and then removeParticipante reaching the participant lists of
	 * every element type in the document.
	 */
	@Test
	public void removeParticipanteLoQuitaDeAutoresYFuentesDeCadaElemento() {
		Participante p = participante("STK-0001");
		documento.addParticipante(p);
		// A second participant is registered so removal has something to keep; it sits at index 1,
		// and its author list is one of those checked below.
		documento.addParticipante(participante("STK-0002"));
		Participante nuevo = participante("STK-0001");
		nuevo.setRol("cliente");
		documento.modifyParticipante(nuevo);
		assertEquals("cliente", p.getRol());

		// Collects every author, source and attendee list that STK-0001 will be put into, in a
		// fixed order, so a failure can be traced by its index.
		ArrayList<ArrayList<Participante>> listas = new ArrayList<ArrayList<Participante>>();
		for (String id : Arrays.asList("SEC-0001", "SEC-0002")) {
			Seccion s = new Seccion();
			s.setIdentificacion(id);
			documento.addSeccion(s);
			listas.addAll(Arrays.asList(s.getAutores(), s.getFuentes()));
		}
		Apendice ape = new Apendice();
		// These elements carry no identification; only the contents of their lists matter here.
		documento.addApendice(ape);
		Parrafo prg = new Parrafo();
		documento.addParrafo(prg);
		Imagen grf = new Imagen();
		documento.addImagen(grf);
		Organizacion org = new Organizacion();
		documento.addOrganizacion(org);
		Reunion met = new Reunion();
		documento.addReunion(met);
		Actor act = new Actor();
		documento.addActor(act);
		RequisitoInformacion irq = new RequisitoInformacion();
		documento.addReqInformacion(irq);
		RequisitoRestriccion crq = new RequisitoRestriccion();
		documento.addReqRestriccion(crq);
		CasoUso uc = new CasoUso();
		// Added straight to the live list rather than through addCasoUso, which per CasoUsoTest
		// also writes the use case to the table.
		documento.getCasosUso().add(uc);
		RequisitoNoFuncional nfr = new RequisitoNoFuncional();
		documento.addReqNoFuncional(nfr);
		MatrizRastreabilidad trm = new MatrizRastreabilidad();
		documento.addMatrizRastreabilidad(trm);
		listas.addAll(Arrays.asList(ape.getAutores(), ape.getFuentes(), prg.getAutores(), prg.getFuentes(),
				grf.getAutores(), grf.getFuentes(), org.getAutores(), org.getFuentes(), met.getAutores(),
				met.getFuentes(), met.getAsistentes(), act.getAutores(), act.getFuentes(), irq.getAutores(),
				irq.getFuentes(), crq.getAutores(), crq.getFuentes(), uc.getAutores(), uc.getFuentes(),
				nfr.getAutores(), nfr.getFuentes(), trm.getAutores(), trm.getFuentes(),
				documento.getParticipante().get(1).getAutores()));
		// Objectives on levels 1 to 3 plus a second top-level one, each also added to the
		// document, so removal is checked on every level and after the nested chain.
		Objetivo n1 = objetivo("OBJ-0001", 1, null);
		Objetivo n2 = objetivo("OBJ-0002", 2, n1);
		Objetivo n3 = objetivo("OBJ-0003", 3, n2);
		Objetivo siguiente = objetivo("OBJ-0004", 1, null);
		for (Objetivo o : Arrays.asList(n1, n2, n3, siguiente)) {
			documento.addObjetivo(o);
			listas.addAll(Arrays.asList(o.getAutores(), o.getFuentes()));
		}
		// The same participant instance goes into every collected list.
		for (ArrayList<Participante> lista : listas) {
			lista.add(p);
		}
		// FRQ-0001 names two other authors before FRQ-0002 names STK-0001.
		for (String id : Arrays.asList("FRQ-0001", "FRQ-0002")) {
			RequisitoFuncional frq = new RequisitoFuncional();
			frq.setIdentificacion(id);
			documento.addReqFuncional(frq);
		}
		// STK-0002 and STK-0003 here are new objects, not the registered ones.
		documento.getRequisitosFuncionales().get(0).getAutores()
				.addAll(Arrays.asList(participante("STK-0002"), participante("STK-0003")));
		documento.getRequisitosFuncionales().get(1).getAutores().add(p);
		listas.add(documento.getRequisitosFuncionales().get(1).getAutores());

		// After this single call every collected list must be empty, FRQ-0001 must keep its 2
		// other authors, and the participant list drops from 2 entries to 1.
		documento.removeParticipante("STK-0001");

		for (int i = 0; i < listas.size(); i++) {
			// The message carries the list's index in collection order.
			assertTrue("lista " + i, listas.get(i).isEmpty());
		}
		assertEquals(2, documento.getRequisitosFuncionales().get(0).getAutores().size());
		assertEquals(1, documento.getParticipante().size());
		assertEquals("STK-0002", documento.getParticipante().get(0).getIdentificacion());
	}

	@Test
	public void otrosElementosSeAnadenModificanYBorran() {
		Reunion met = new Reunion();
		met.setIdentificacion("MET-0001");
		documento.addReunion(met);
		Reunion metNueva = new Reunion();
		metNueva.setIdentificacion("MET-0001");
		metNueva.setLugar("Sevilla");
		// As with requirements, each modify call here is checked on the original object, so fields
		// are copied onto the stored instance.
		documento.modifyReunion(metNueva);
		assertEquals("Sevilla", met.getLugar());

		Actor act = new Actor();
		act.setIdentificacion("ACT-0001");
		documento.addActor(act);
		Actor actNuevo = new Actor();
		actNuevo.setIdentificacion("ACT-0001");
		actNuevo.setNombre("Cliente");
		documento.modifyActor(actNuevo);
		assertEquals("Cliente", act.getNombre());

		Organizacion org = new Organizacion();
		org.setIdentificacion("ORG-0001");
		documento.addOrganizacion(org);
		Organizacion orgNueva = new Organizacion();
		orgNueva.setIdentificacion("ORG-0001");
		orgNueva.setTelefono("954000000");
		documento.modifyOrganizacion(orgNueva);
		assertEquals("954000000", org.getTelefono());

		Seccion sec = new Seccion();
		sec.setIdentificacion("SEC-0001");
		documento.addSeccion(sec);
		Seccion secNueva = new Seccion();
		secNueva.setIdentificacion("SEC-0001");
		secNueva.setNumeracion("2.1");
		documento.modifySeccion(secNueva);
		assertEquals("2.1", sec.getNumeracion());

		Apendice ape = new Apendice();
		ape.setIdentificacion("APE-0001");
		documento.addApendice(ape);
		Apendice apeNuevo = new Apendice();
		apeNuevo.setIdentificacion("APE-0001");
		apeNuevo.setNombre("Anexo");
		documento.modifyApendice(apeNuevo);
		assertEquals("Anexo", ape.getNombre());

		Parrafo prg = new Parrafo();
		prg.setIdentificacion("PRG-0001");
		documento.addParrafo(prg);
		Parrafo glosario = new Parrafo();
		glosario.setIdentificacion("PRG-0001");
		// The glossary flag travels with the text through modifyParrafo, so both must be copied.
		glosario.setesElementoGlosario(true);
		glosario.setTexto("Cliente: quien compra");
		documento.modifyParrafo(glosario);
		assertTrue(prg.getesElementoGlosario());
		assertEquals("Cliente: quien compra", prg.getTexto());

		Imagen grf = new Imagen();
		grf.setIdentificacion("GRF-0001");
		documento.addImagen(grf);
		Imagen grfNueva = new Imagen();
		grfNueva.setIdentificacion("GRF-0001");
		grfNueva.setRutaImagen("img/plano.png");
		documento.modifyImagen(grfNueva);
		assertEquals("img/plano.png", grf.getRutaImagen());

		MatrizRastreabilidad trm = new MatrizRastreabilidad();
		trm.setIdentificacion("TRM-0001");
		documento.addMatrizRastreabilidad(trm);
		MatrizRastreabilidad trmNueva = new MatrizRastreabilidad();
		trmNueva.setIdentificacion("TRM-0001");
		trmNueva.setMatrizFila("Objetivos");
		documento.modifyMatrizRastreabilidad(trmNueva);
		assertEquals("Objetivos", trm.getMatrizFila());

		// Each removal is by identification and must empty its list, whatever the element type.
		documento.removeReunion("MET-0001");
		documento.removeActor("ACT-0001");
		documento.removeOrganizacion("ORG-0001");
		documento.removeSeccion("SEC-0001");
		documento.removeApendice("APE-0001");
		documento.removeParrafo("PRG-0001");
		documento.removeImagen("GRF-0001");
		documento.removeMatrizRastreabilidad("TRM-0001");
		assertTrue(documento.getReuniones().isEmpty());
		assertTrue(documento.getActores().isEmpty());
		assertTrue(documento.getOrganizacion().isEmpty());
		assertTrue(documento.getSeccion().isEmpty());
		assertTrue(documento.getApendice().isEmpty());
		assertTrue(documento.getParrafos().isEmpty());
		assertTrue(documento.getImagenes().isEmpty());
		assertTrue(documento.getMatrizRastreabilidad().isEmpty());
	}

	@Test
	public void removeOrganizacionDesligaATodosSusParticipantes() {
		Organizacion org = new Organizacion();
		org.setIdentificacion("ORG-0001");
		documento.addOrganizacion(org);
		for (String id : Arrays.asList("STK-0001", "STK-0002")) {
			Participante p = participante(id);
			// Each participant holds the organisation object itself.
			p.setOrganizacion(org);
			documento.addParticipante(p);
		}

		// Removal must leave each participant with an organisation whose identification is null,
		// not with a null reference, since the loop below calls getIdentificacion on it.
		documento.removeOrganizacion("ORG-0001");

		assertTrue(documento.getOrganizacion().isEmpty());
		for (Participante p : documento.getParticipante()) {
			assertEquals(null, p.getOrganizacion().getIdentificacion());
		}
	}

	/**
	 * Builds a three-level tree: OBJ-0001 over OBJ-0002, which holds OBJ-0003 and OBJ-0004, and
	 * over OBJ-0005, which holds OBJ-0006.
	 */
	@Test
	public void removeObjetivoQuitaElObjetivoYSusDescendientesEnCadaNivel() {
		Objetivo n1 = objetivo("OBJ-0001", 1, null);
		Objetivo n2a = objetivo("OBJ-0002", 2, n1);
		Objetivo n3a = objetivo("OBJ-0003", 3, n2a);
		Objetivo n3b = objetivo("OBJ-0004", 3, n2a);
		Objetivo n2b = objetivo("OBJ-0005", 2, n1);
		Objetivo n3c = objetivo("OBJ-0006", 3, n2b);
		for (Objetivo o : Arrays.asList(n1, n2a, n3a, n3b, n2b, n3c)) {
			documento.addObjetivo(o);
		}
		// The tree mirrors the objectives only in part: nodo2a has no child nodes although
		// OBJ-0002 has two sub-objectives.
		DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Objetivos");
		DefaultMutableTreeNode nodo1 = new DefaultMutableTreeNode("Vender [OBJ-0001]");
		DefaultMutableTreeNode nodo2a = new DefaultMutableTreeNode("Cobrar [OBJ-0002]");
		DefaultMutableTreeNode nodo2b = new DefaultMutableTreeNode("Enviar [OBJ-0005]");
		DefaultMutableTreeNode nodo3c = new DefaultMutableTreeNode("Embalar [OBJ-0006]");
		raiz.add(nodo1);
		nodo1.add(nodo2a);
		nodo1.add(nodo2b);
		nodo2b.add(nodo3c);

		// Removing the leaf OBJ-0006 must also drop it from OBJ-0005's sub-objective list, and the
		// rest of the document list keeps its order.
		documento.removeObjetivo(nodo3c, "OBJ-0006");
		assertEquals(Arrays.asList(n1, n2a, n3a, n3b, n2b), documento.getObjetivos());
		assertTrue(n2b.getSubObjetivos().isEmpty());

		// nodo2a has no child nodes, yet OBJ-0003 and OBJ-0004 must disappear too, so descendants
		// are not taken from the tree alone; OBJ-0001 keeps only OBJ-0005.
		documento.removeObjetivo(nodo2a, "OBJ-0002");
		assertEquals(Arrays.asList(n1, n2b), documento.getObjetivos());
		assertEquals(Arrays.asList(n2b), n1.getSubObjetivos());

		// Removing the root takes its last remaining descendant, OBJ-0005, with it.
		documento.removeObjetivo(nodo1, "OBJ-0001");
		assertTrue(documento.getObjetivos().isEmpty());
	}

	@Test
	public void nuevosIdentificadoresEmpiezanEn0001YSiguenAlUltimo() {
		// New identifiers are the highest number plus one, padded to four digits and without
		// prefix: FRQ-0009 gives "0010", NFR-0099 gives "0100" and IRQ-0999 gives "1000"; an empty
		// list gives "0001".
		assertEquals("0001", documento.getNuevoIdentificadorReqFuncional());
		RequisitoFuncional frq = new RequisitoFuncional();
		frq.setIdentificacion("FRQ-0009");
		documento.addReqFuncional(frq);
		assertEquals("0010", documento.getNuevoIdentificadorReqFuncional());

		assertEquals("0001", documento.getNuevoIdentificadorReqNoFuncional());
		RequisitoNoFuncional nfr = new RequisitoNoFuncional();
		nfr.setIdentificacion("NFR-0099");
		documento.addReqNoFuncional(nfr);
		assertEquals("0100", documento.getNuevoIdentificadorReqNoFuncional());

		assertEquals("0001", documento.getNuevoIdentificadorReqInformacion());
		RequisitoInformacion irq = new RequisitoInformacion();
		irq.setIdentificacion("IRQ-0999");
		documento.addReqInformacion(irq);
		assertEquals("1000", documento.getNuevoIdentificadorReqInformacion());

		assertEquals("0001", documento.getNuevoIdentificadorReqRestriccion());
		RequisitoRestriccion crq = new RequisitoRestriccion();
		crq.setIdentificacion("CRQ-0001");
		documento.addReqRestriccion(crq);
		assertEquals("0002", documento.getNuevoIdentificadorReqRestriccion());

		assertEquals("0001", documento.getNuevoIdentificadorReunion());
		Reunion met = new Reunion();
		met.setIdentificacion("MET-0001");
		documento.addReunion(met);
		assertEquals("0002", documento.getNuevoIdentificadorReunion());

		assertEquals("0001", documento.getNuevoIdentificadorObjetivo());
		documento.addObjetivo(objetivo("OBJ-0001", 1, null));
		assertEquals("0002", documento.getNuevoIdentificadorObjetivo());

		assertEquals("0001", documento.getNuevoIdentificadorParticipante());
		documento.addParticipante(participante("STK-0001"));
		assertEquals("0002", documento.getNuevoIdentificadorParticipante());

		assertEquals("0001", documento.getNuevoIdentificadorActor());
		Actor act = new Actor();
		act.setIdentificacion("ACT-0001");
		documento.addActor(act);
		assertEquals("0002", documento.getNuevoIdentificadorActor());

		assertEquals("0001", documento.getNuevoIdentificadorOrganizacion());
		Organizacion org = new Organizacion();
		org.setIdentificacion("ORG-0001");
		documento.addOrganizacion(org);
		assertEquals("0002", documento.getNuevoIdentificadorOrganizacion());

		assertEquals("0001", documento.getNuevoIdentificadorSeccion());
		Seccion sec = new Seccion();
		sec.setIdentificacion("SEC-0001");
		documento.addSeccion(sec);
		assertEquals("0002", documento.getNuevoIdentificadorSeccion());

		assertEquals("0001", documento.getNuevoIdentificadorApendice());
		Apendice ape = new Apendice();
		ape.setIdentificacion("APE-0001");
		documento.addApendice(ape);
		assertEquals("0002", documento.getNuevoIdentificadorApendice());

		assertEquals("0001", documento.getNuevoIdentificadorParrafo());
		Parrafo prg = new Parrafo();
		prg.setIdentificacion("PRG-0001");
		documento.addParrafo(prg);
		assertEquals("0002", documento.getNuevoIdentificadorParrafo());

		// Images are numbered through getNuevoIdentificadorFicheroGrafico.
		assertEquals("0001", documento.getNuevoIdentificadorFicheroGrafico());
		Imagen grf = new Imagen();
		grf.setIdentificacion("GRF-0001");
		documento.addImagen(grf);
		assertEquals("0002", documento.getNuevoIdentificadorFicheroGrafico());

		assertEquals("0001", documento.getNuevoIdentificadorMatrizRastreabilidad());
		MatrizRastreabilidad trm = new MatrizRastreabilidad();
		trm.setIdentificacion("TRM-0001");
		documento.addMatrizRastreabilidad(trm);
		assertEquals("0002", documento.getNuevoIdentificadorMatrizRastreabilidad());
	}

	@Test
	public void cadaCambioAvisaALosObservadores() {
		// A one-element array, because a lambda can only capture effectively final locals and the
		// count must change inside it.
		final int[] avisos = { 0 };
		documento.addObserver((observable, arg) -> {
			// Each notification must name the document itself as the source.
			assertSame(documento, observable);
			avisos[0]++;
		});
		Seccion sec = new Seccion();
		sec.setIdentificacion("SEC-0001");
		Apendice ape = new Apendice();
		ape.setIdentificacion("APE-0001");
		Imagen grf = new Imagen();
		grf.setIdentificacion("GRF-0001");
		MatrizRastreabilidad trm = new MatrizRastreabilidad();
		trm.setIdentificacion("TRM-0001");
		RequisitoFuncional frq = new RequisitoFuncional();
		frq.setIdentificacion("FRQ-0001");
		Objetivo obj = objetivo("OBJ-0001", 1, null);
		DefaultMutableTreeNode nodoObj = new DefaultMutableTreeNode("Vender [OBJ-0001]");
		// Gives the objective's node a parent, as the tree in the objective removal test does,
		// before removeObjetivo receives it.
		new DefaultMutableTreeNode("Objetivos").add(nodoObj);
		Participante stk = participante("STK-0001");
		// Twenty-one changes, add, modify and remove for each of seven element types; modify is
		// passed the same object that was added.
		Runnable[] cambios = {
				() -> documento.addSeccion(sec), () -> documento.modifySeccion(sec), () -> documento.removeSeccion("SEC-0001"),
				() -> documento.addApendice(ape), () -> documento.modifyApendice(ape), () -> documento.removeApendice("APE-0001"),
				() -> documento.addImagen(grf), () -> documento.modifyImagen(grf), () -> documento.removeImagen("GRF-0001"),
				() -> documento.addMatrizRastreabilidad(trm), () -> documento.modifyMatrizRastreabilidad(trm),
				() -> documento.removeMatrizRastreabilidad("TRM-0001"),
				() -> documento.addReqFuncional(frq), () -> documento.modifyReqFuncional(frq),
				() -> documento.removeReqFuncional("FRQ-0001"),
				() -> documento.addObjetivo(obj), () -> documento.modifyObjetivo(obj),
				() -> documento.removeObjetivo(nodoObj, "OBJ-0001"),
				() -> documento.addParticipante(stk), () -> documento.modifyParticipante(stk),
				() -> documento.removeParticipante("STK-0001") };
		for (int i = 0; i < cambios.length; i++) {
			cambios[i].run();
			// After change i the count must be exactly i + 1, so a call that notifies twice, or
			// not at all, fails at its own index.
			assertEquals("cambio " + i, i + 1, avisos[0]);
		}
	}
}
