package modelo;
import java.util.ArrayList;
import java.util.Observable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Hands out the next sequential identifier for each kind of element in the requirements document.
 * Every method uses the same rule. It takes the identifier of the last element of its kind, adds
 * one to its trailing number and left-pads the result to four digits. An empty collection yields
 * "0001".
 */
public class DocumentoRequisitos extends Observable {

    /**
     * Use-case identifiers come from a JPQL query over the persistence unit "AZETA_REMPU", not
     * from an in-memory list, so the result reflects what the query returns from storage.
     */
    public String getNuevoIdentificadorCasoUso() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último caso de uso almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
        EntityManager em = emf.createEntityManager();

        // The query has no ORDER BY, so the new number follows whichever row the provider returns
        // last.
        Query q = em.createQuery("SELECT cu FROM CasoUso cu");
        // The size gives the index of the last row. An empty result goes straight to "0001"
        // without parsing anything.
        int size = q.getResultList().size();
        if (size == 0) { // no hay casos de usos en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay casos de uso en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The number is parsed from index 3 onward, so the stored identifier needs digits in
            // that position. A shorter or non-numeric tail makes substring or Integer.valueOf
            // throw StringIndexOutOfBoundsException or NumberFormatException.
            nuevoIdentificador = ((CasoUso) q.getResultList().get(size - 1)).getIdentificacion();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(3)).intValue() + 1;
            // Padding ladder: 9 gives "0009", 42 gives "0042", 123 gives "0123" and 1234 gives
            // "1234". The branches cover values from 1 to 9999.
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
     * Step numbers are counted separately for each use case, so every use case starts its steps at
     * "UCP-0001".
     */
    public String getNuevoIdentificadorPaso(String identCasoUso) {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último paso almacenado de ese caso de uso, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
        EntityManager em = emf.createEntityManager();

        // Going through mCasoUso limits the search to steps that belong to the use case given by
        // identCasoUso.
        Query q = em.createQuery("SELECT p FROM Paso p WHERE p.mCasoUso.identificacion = :identCasoUso");
        q.setParameter("identCasoUso", identCasoUso);
        int size = q.getResultList().size();
        if (size == 0) { // no hay pasos en la BBDD de ese caso de uso
            nuevoIdentificador = "0001";
        } else { // hay pasos en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // Only the last four characters are parsed, so the stored "UCP-" prefix is skipped.
            // For example, "UCP-0041" gives 41 + 1 = 42, which becomes "0042". The identifier must
            // have at least four characters and end in four digits.
            nuevoIdentificador = ((Paso) q.getResultList().get(size - 1)).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            // Same ladder as for use cases: the value is padded to four digits for 1 to 9999.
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
        // The prefix is added after padding and also in the empty case, so the first step of a use
        // case is "UCP-0001".
        nuevoIdentificador = "UCP-"+nuevoIdentificador;
        return nuevoIdentificador;
    }

    /**
     * Exceptions are numbered separately for each step within one use case.
     */
    public String getNuevoIdentificadorExcepcion(String identCasoUso, String identPaso) {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última excepción almacenada de ese paso de un caso de uso, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("AZETA_REMPU");
        EntityManager em = emf.createEntityManager();

        // Both conditions are needed. Step identifiers restart at "UCP-0001" in every use case, so
        // filtering on the step alone would mix exceptions of same-named steps from different use
        // cases.
        Query q = em.createQuery("SELECT e FROM Excepcion e WHERE e.mPaso.identificacion = :identPaso AND " +
                "e.mPaso.mCasoUso.identificacion = :identCasoUso");
        q.setParameter("identPaso", identPaso);
        q.setParameter("identCasoUso", identCasoUso);
        int size = q.getResultList().size();
        if (size == 0) { // no hay excepciones en la BBDD de ese paso de ese caso de uso
            nuevoIdentificador = "0001";
        } else { // hay excepciones en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // For example, "UCE-0009" gives 9 + 1 = 10, which becomes "0010" and then "UCE-0010"
            // below. The last four characters must be digits.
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
        // The first exception of a step is "UCE-0001".
        nuevoIdentificador = "UCE-"+nuevoIdentificador;
        return nuevoIdentificador;
    }

    /**
     * Unlike the three methods above, this reads the list returned by getElementosTrazas() and
     * adds no prefix. The result is a bare four-digit string such as "0007".
     */
    public String getNuevoIdentificadorReqFuncional() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último requisito funcional almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getRequisitoFuncional().size();
        if (size == 0) { // no hay requisitos funcionales en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay requisitos funcionales en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // Parsing only the last four characters works whether or not the stored identifier has
            // a prefix, as long as it ends in four digits.
            nuevoIdentificador = getElementosTrazas().getRequisitoFuncional().get(size - 1).getIdentificacion();
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            // Same padding ladder: 9 gives "0009" and 1234 gives "1234".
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
     * Same rule as for functional requirements, applied to the list from
     * getRequisitoNoFuncional(). The result has no prefix.
     */
    public String getNuevoIdentificadorReqNoFuncional() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último requisito no funcional almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getRequisitoNoFuncional().size();
        if (size == 0) { // no hay requisitos no funcionales en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay requisitos no funcionales en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
            nuevoIdentificador = getElementosTrazas().getRequisitoNoFuncional().get(size - 1).getIdentificacion();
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
     * Same rule, applied to the list from getRequisitoInformacion(). The result has no prefix.
     */
    public String getNuevoIdentificadorReqInformacion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último requisito de informacion almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getRequisitoInformacion().size();
        if (size == 0) { // no hay requisitos de informacion en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay requisitos de informacion en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits. For example, a trailing "0099" gives
            // 100, which becomes "0100".
            nuevoIdentificador = getElementosTrazas().getRequisitoInformacion().get(size - 1).getIdentificacion();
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
     * Same rule, applied to the list from getRequisitoRestriccion(). The result has no prefix.
     */
    public String getNuevoIdentificadorReqRestriccion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último requisito de restricción almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getRequisitoRestriccion().size();
        if (size == 0) { // no hay requisitos de restricción en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay requisitos de restricción en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * Same rule, applied to the list from getReunion(). The result has no prefix.
     */
    public String getNuevoIdentificadorReunion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD la última reunion almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getReunion().size();
        if (size == 0) { // no hay reuniones en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay reunion en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits. For example, a trailing "0999" gives
            // 1000, which becomes "1000".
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
     * Same rule, applied to the list from getObjetivo(). The result has no prefix.
     */
    public String getNuevoIdentificadorObjetivo() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último objetivo almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getObjetivo().size();
        if (size == 0) { // no hay objetivos en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay objetivos en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * This reads the list from getParticipante() directly rather than from getElementosTrazas().
     * Otherwise the rule is the same, with no prefix.
     */
    public String getNuevoIdentificadorParticipante() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último participante almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getParticipante().size();
        if (size == 0) { // no hay participantes en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay participantes en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * Same rule, applied to the list from getElementosTrazas().getActor(). The result has no
     * prefix.
     */
    public String getNuevoIdentificadorActor() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último actor almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getActor().size();
        if (size == 0) { // no hay actores en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay actores en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * This reads the list from getOrganizacion() directly. Otherwise the rule is the same, with no
     * prefix.
     */
    public String getNuevoIdentificadorOrganizacion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última organización almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getOrganizacion().size();
        if (size == 0) { // no hay organizaciones en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay organizaciones en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * This reads the list from getSeccion() directly. Otherwise the rule is the same, with no
     * prefix.
     */
    public String getNuevoIdentificadorSeccion() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última Seccion almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getSeccion().size();
        if (size == 0) { // no hay Secciones en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay Secciones en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * This reads the list from getApendice() directly. Otherwise the rule is the same, with no
     * prefix.
     */
    public String getNuevoIdentificadorApendice() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última Apendice almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getApendice().size();
        if (size == 0) { // no hay Apendices en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay Apendices en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * Same rule, applied to the list from getElementosTrazas().getParrafo(). The result has no
     * prefix.
     */
    public String getNuevoIdentificadorParrafo() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el último Parrafo almacenado, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getParrafo().size();
        if (size == 0) { // no hay Parrafos en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay Parrafos en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * Graphic-file identifiers are taken from the getImagen() list. Otherwise the rule is the
     * same, with no prefix.
     */
    public String getNuevoIdentificadorFicheroGrafico() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última Imagen almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getElementosTrazas().getImagen().size();
        if (size == 0) { // no hay imágenes en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay imágenes en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * This reads the list from getMatrizRastreabilidad() directly. Otherwise the rule is the same,
     * with no prefix.
     */
    public String getNuevoIdentificadorMatrizRastreabilidad() {
        String nuevoIdentificador = "";

        // Buscar en la BBDD el última Matriz de Trazabilidad almacenada, y crear como identificador el siguiente número,
        // con 4 caracteres, en caso de que tenga menos de 4 caracteres se añaden 0's delante
        int size = getMatrizRastreabilidad().size();
        if (size == 0) { // no hay matrices de trazabilidad en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay matrices de trazabilidad en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // The stored identifier must end in four digits, otherwise substring or
            // Integer.valueOf throws.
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
     * DatoEspecifico numbers are counted separately for each requisito de información, so every
     * requirement starts its data items at "0001".
     */
    public String getNuevoIdentificadorDatoEspecifico(String identReqInformacion) {
        ArrayList<RequisitoInformacion> reqInformacion = getElementosTrazas().getRequisitoInformacion();
        String nuevoIdentificador = "";
        int size = 0;
        // Buscar en la BBDD el último DatoEspecífico almacenado del requisito de información seleccionado
        // y crear como identificador el siguiente número, con 4 caracteres, en caso de que tenga menos de
        // 4 caracteres se añaden 0's delante
        for (int i = 0; i < reqInformacion.size(); i++) {
            if (reqInformacion.get(i).getIdentificacion().equals(identReqInformacion)) {
                ArrayList<DatoEspecifico> datoEspecifico = reqInformacion.get(i).getDatoEspecifico();
                size = datoEspecifico.size();
                // Only a non-empty list sets nuevoIdentificador. Size is recorded either way, so
                // the check below can tell an empty list from a filled one.
                if(size != 0){
                    nuevoIdentificador = datoEspecifico.get(size-1).getIdentificacion();
                }
            }
        }

        // This also gives "0001" when no requirement matches identReqInformacion, because size
        // keeps its initial 0.
        if (size == 0) { // no hay DatosEspecíficos en la BBDD
            nuevoIdentificador = "0001";
        } else { // hay DatosEspecíficos en la BBDD, por lo que tomamos el último y obtenemos el identificador
            // At this point nuevoIdentificador holds the identifier of the last DatoEspecifico of
            // the matching requirement. It must end in four digits.
            int sizeIdent = nuevoIdentificador.length();
            // Si el último identificador es: 0010, el nuevo identificador es 0011
            int identificadorInt = Integer.valueOf(nuevoIdentificador.substring(sizeIdent-4,sizeIdent)).intValue() + 1;
            // Same padding ladder: 9 gives "0009", 42 gives "0042", 123 gives "0123" and 1234
            // gives "1234".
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
}
